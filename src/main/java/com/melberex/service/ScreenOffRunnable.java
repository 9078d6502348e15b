/*
 * Calls resumeCounting() on the receiver's StepService; it is posted with a delay after the screen
 * turns off.
 */
package com.melberex.service;

/**
* 关屏后延时执行，重新注册计步器
*
*/
class ScreenOffRunnable implements Runnable {
	final ScreenStateReceiver r;
	ScreenOffRunnable(ScreenStateReceiver r) {
		this.r = r;
	}
	@Override
	public void run() {
		r.service.resumeCounting();
	}
};
