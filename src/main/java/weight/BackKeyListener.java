/*
 * Key listener that ContactDialog installs when it is not cancelable; it consumes every back-key
 * event so the back key cannot close the dialog.
 */
package weight;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * ContactDialog 返回键拦截
 */
class BackKeyListener implements DialogInterface.OnKeyListener {

    final ContactDialog dialog;

    BackKeyListener(ContactDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }
}
