/*
 * Animation callbacks for ExpandableTextView's expand/collapse animation: on start it applies
 * animationStartValue to contentText; on end it clears the animation, resets the animating flag
 * and reports the new state to expandListener.
 */
package weight;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener{

    final ExpandableTextView textView;

    ExpandAnimationListener(ExpandableTextView view) {
        this.textView = view;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        ExpandableTextView.applyAnimationStart(textView.contentText, textView.animationStartValue);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        //清空动画
        textView.clearAnimation();
        textView.animating = false;
        if (textView.expandListener != null) {
            // Passes !collapsed, so true means expanded.
            textView.expandListener.onExpandChanged(textView.contentText, !textView.collapsed);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
