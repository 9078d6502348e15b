package com.classic.okhttp.mapping;

/**
 * A callback for listening to the task life cycle
 *
 */
public interface StatusCallback {
	  /**
	   * Implementers must define all eight methods, even the ones they never need.
	   */
	  public void onStart();
	  public void onStartMessage(String message);

	  public void onSuccess();
	  public void onSuccessMessage(String message);
	  
	  public void onError();
	  public void onErrorMessage(String message);
	  
	  public void onFinish();
	  public void onCancel();
}
