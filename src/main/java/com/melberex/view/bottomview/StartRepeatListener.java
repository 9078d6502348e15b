/*
 * Long-click handler for LongClickButton that starts a fresh background thread running a new
 * RepeatRunnable. Returning true consumes the event, so no normal click follows.
 */
package com.melberex.view.bottomview;

import android.view.View;

class StartRepeatListener implements View.OnLongClickListener {
    final LongClickButton button;

    StartRepeatListener(LongClickButton ref) {
        this.button = ref;
    }

    @Override
    public boolean onLongClick(View v) {
        new Thread(button.new RepeatRunnable()).start();
        return true;
    }
}
