/*
 * Immutable description of one clickable range of text, with start and end as character offsets.
 * MultiActionTextView's span reads the package-private style fields and the listener directly.
 */
package weight.multiactiontextview;

import android.view.View;

/**
 * MultiActionTextView 中一段可点击文字: [start, end) 范围, 颜色, 下划线, 粗体, 点击回调
 */
public class ClickableAction {

    private final int start;
    private final int end;
    final int color;
    final boolean underline;
    final boolean bold;
    final OnActionClickListener listener;

    public ClickableAction(int start, int end, int color, boolean underline, boolean bold,
                           OnActionClickListener listener) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.underline = underline;
        this.bold = bold;
        this.listener = listener;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /**
     * Receives the tapped view and the action whose range was hit, so one listener can serve
     * several actions.
     */
    public interface OnActionClickListener {
        void onLinkClick(View widget, ClickableAction action);
    }
}
