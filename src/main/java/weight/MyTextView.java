/*
 * A TextView that registers a global-layout listener on itself when constructed, keeps an
 * OnLinesListener set by callers, and exposes its current line count through computeLines.
 */
package weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 布局完成后回调行数的 TextView
 */
public class MyTextView extends TextView {

    OnLinesListener linesListener;

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this));
    }

    public void setOnLinesListener(OnLinesListener linesListener) {
        this.linesListener = linesListener;
    }

    int computeLines() {
        // Returns 0 until a text layout exists, so the value means something only after layout.
        return getLineCount();
    }

    public interface OnLinesListener {
        void onLinesReady(int lines);
    }
}
