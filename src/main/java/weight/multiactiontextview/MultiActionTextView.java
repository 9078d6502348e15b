/*
 * A TextView that wraps a plain string in a SpannableString with one ClickableSpan per
 * ClickableAction. Each range is styled from its action, and a tap on it goes to the action's
 * listener. setTextWithActions replaces any earlier text and spans and installs
 * LinkMovementMethod, without which the spans would get no clicks.
 */
package weight.multiactiontextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 文字中多段可点击的 TextView
 */
public class MultiActionTextView extends TextView {

    public MultiActionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextWithActions(String text, ClickableAction[] actions) {
        SpannableString spannable = new SpannableString(text);
        for (ClickableAction action : actions) {
            // The offsets must lie inside the text with start no greater than end, or setSpan
            // throws. EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its
            // edges.
            spannable.setSpan(new ActionSpan(action), action.getStart(), action.getEnd(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static class ActionSpan extends ClickableSpan {
        private final ClickableAction action;

        ActionSpan(ClickableAction action) {
            this.action = action;
        }

        @Override
        public void onClick(View widget) {
            // With a null listener the range keeps its styling, but a tap does nothing.
            if (action.listener != null) {
                action.listener.onLinkClick(widget, action);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look completely: color, underline and bold all come from
            // the action, so there is no underline unless the action asks for one.
            ds.setColor(action.color);
            ds.setUnderlineText(action.underline);
            ds.setFakeBoldText(action.bold);
        }
    }
}
