/*
 * Builds a Dialog with the loading_dialog style and the inflated loading_dialog layout as its
 * content, but does not show it; the text is hidden when the title is null or empty.
 */
package weight.loadingview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.common.R;

/**
 * 加载中对话框 (转圈 + 文字), 由调用者 show/dismiss
 */
public class LoadingDialog {

    public static Dialog create(Context context, String title, Boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        TextView text = (TextView) view.findViewById(R.id.loading_text);
        if (TextUtils.isEmpty(title)) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(title);
        }
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(view);
        // The value is unboxed here, so cancelable must not be null.
        dialog.setCancelable(cancelable);
        // A touch outside never dismisses the dialog; only Back can, and only when cancelable is
        // true.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
