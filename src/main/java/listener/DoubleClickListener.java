/*
 * Callback with separate methods for a single click and a double click on a view.
 */
package listener;

import android.view.View;

/**
 * 单击 / 双击，见 app.listeners.ClickUtils
 */
public interface DoubleClickListener {
    void onSingleClick(View view);

    void onDoubleClick(View view);
}
