/*
 * Text that, after each setText, is measured at full length; over three lines it is clipped to
 * three and a toggle is shown. Tapping the toggle flips collapsed, stores the state per list
 * position when a SparseBooleanArray was given, and animates the height to the stored collapsed
 * height or the computed full height. While animating is set, touches are intercepted and taps are
 * ignored.
 */
package weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.R;

/**
 * 可展开/收起的文字: 超过 maxCollapsedLines 行时折叠, 点击按钮以动画展开或收起
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;
    private static final int ANIMATION_DURATION = 300;

    TextView contentText;
    private TextView toggleButton;
    boolean collapsed = true;
    boolean animating;
    private boolean relayout;
    float animationStartValue = 0.7f;
    int textBottomMargin;
    private int collapsedHeight;
    private int fullTextHeight;
    OnExpandStateChangeListener expandListener;
    private SparseBooleanArray collapsedStates;
    private int position;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.expandable_text, this);
        contentText = (TextView) findViewById(R.id.expandable_text);
        toggleButton = (TextView) findViewById(R.id.expand_collapse);
        toggleButton.setOnClickListener(this);
        updateToggleText();
    }

    static void applyAnimationStart(TextView view, float alpha) {
        view.setAlpha(alpha);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.expandListener = listener;
    }

    public void setText(CharSequence text) {
        // relayout makes the next onMeasure count the lines again and recompute the full and
        // collapsed heights.
        relayout = true;
        contentText.setText(text);
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        // A height fixed by an earlier animation is released so the new text can size the view.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * 列表中使用: 折叠状态按 position 存在 collapsedStates 中, 复用的条目恢复各自的状态
     */
    public void setText(CharSequence text, SparseBooleanArray collapsedStates, int position) {
        this.collapsedStates = collapsedStates;
        this.position = position;
        collapsed = collapsedStates.get(position, true);
        clearAnimation();
        // A recycled row may still be animating for another item, so the animation is stopped and
        // the flag cleared so taps work again.
        animating = false;
        updateToggleText();
        setText(text);
    }

    private void updateToggleText() {
        toggleButton.setText(collapsed ? R.string.expand_more : R.string.expand_less);
    }

    @Override
    public void onClick(View v) {
        if (animating) {
            return;
        }
        collapsed = !collapsed;
        updateToggleText();
        if (collapsedStates != null) {
            // Saved at once, so a row rebound during the animation shows the new state.
            collapsedStates.put(position, collapsed);
        }
        animating = true;
        int startHeight = getHeight();
        // Expanding adds the text hidden so far: with view 200, text 120 and full text 300, the
        // end is 200 + 300 − 120 = 380.
        int endHeight = collapsed ? collapsedHeight : getHeight() + fullTextHeight - contentText.getHeight();
        Animation animation = new HeightAnimation(startHeight, endHeight);
        animation.setFillAfter(true);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While animating, touches stop at this view and do not reach the text or the toggle.
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first measure after setText counts lines; later passes, including those during
        // the animation, measure normally.
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        toggleButton.setVisibility(GONE);
        // Lines are counted with no limit and the toggle hidden, so the count and height cover the
        // whole text.
        contentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentText.getLineCount() <= MAX_COLLAPSED_LINES) {
            // Three lines or fewer: the text shows in full with no toggle.
            return;
        }
        // The top of the line after the last equals the total line height; the text view's top and
        // bottom padding are added to it.
        fullTextHeight = contentText.getLayout().getLineTop(contentText.getLineCount())
                + contentText.getCompoundPaddingTop() + contentText.getCompoundPaddingBottom();
        if (collapsed) {
            contentText.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggleButton.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            post(new CollapseHeightUpdater(this));
            // The height measured with three lines and the toggle becomes the target when
            // collapsing.
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * 展开/收起动画: 高度从 start 变到 end, 文字透明度从 animationStartValue 回到 1
     */
    private class HeightAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;

        HeightAnimation(int startHeight, int endHeight) {
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(ANIMATION_DURATION);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear between the two heights: from 200 to 380, interpolatedTime 0.5 gives 290.
            int height = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentText.setMaxHeight(height - textBottomMargin);
            // Alpha rises from animationStartValue (0.7) at the start to 1 at the end.
            applyAnimationStart(contentText, animationStartValue + (1 - animationStartValue) * interpolatedTime);
            getLayoutParams().height = height;
            requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public interface OnExpandStateChangeListener {
        void onExpandChanged(TextView textView, boolean isExpanded);
    }
}
