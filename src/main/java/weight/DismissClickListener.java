/*
 * Click listener that dismisses its ContactDialog; ContactDialog uses it as the default action of
 * the cancel button.
 */
package weight;

import android.view.View;

/**
 * ContactDialog 点击关闭
 */
class DismissClickListener implements View.OnClickListener {

    final ContactDialog dialog;

    DismissClickListener(ContactDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramAnonymousView) {
        dialog.dismiss();
    }
}
