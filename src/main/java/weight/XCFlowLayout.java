/*
 * Flow layout that places children left to right and wraps to a new row when the next child's
 * width plus its horizontal margins would exceed the available width. onMeasure sizes the layout
 * from the widest row and the sum of row heights, and also tags each child with its index and
 * makes itself that child's click listener. onLayout regroups the children into rows and positions
 * them, and clicks are reported to ItemClickListener with the tag as position. Children must carry
 * MarginLayoutParams, which the layout-param overrides guarantee for views added from XML or
 * through addView.
 */
package weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性词条列表布局
 */
public class XCFlowLayout extends ViewGroup implements View.OnClickListener{
    // 保留每一行的view
    private List<List<View>> rows = new ArrayList<>();
    // 保留每行view中最高的高度
    private List<Integer> rowHeights = new ArrayList<>();
    // item 点击监听
    public ItemClickListener itemClickListener;

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
    }

    /**
     * item 点击事件
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 绑定监听
     */
    public void setOnItemClick(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View paramView) {
        // Relies on the Integer tag set in onMeasure, so a position is available only after the
        // child has been measured once.
        int i = (Integer) paramView.getTag();
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(paramView, i);
        }
    }

    public XCFlowLayout(Context context) {
        // The shorter constructors chain to the three-argument one with a null attribute set and a
        // default style of 0.
        this(context, null);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取的总的宽度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Wrapping is tested against sizeWidth in every mode; the mode only chooses between the
        // spec size and the computed size at the end.
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // wrap_content
        int width = 0;
        int height = 0;
        // 记录每一行的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;
        // 获取子view,先测量子view，再获取子View的宽高摆放
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // 先测量子view各自的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            // 子View占据的宽度
            int childWith = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // 子View占据的高度
            int childHeight = child.getMeasuredHeight() + params.topMargin;

            // The child's height includes both vertical margins, just as its width includes both
            // horizontal ones.
            childHeight += params.bottomMargin;
            // 此时如果换行，则统计此时的总高度和对应的总宽度
            if (lineWidth + childWith > sizeWidth) {
                // 取最大值
                width = Math.max(width, lineWidth);
                // Example: sizeWidth 300 and children 120, 120, 100 wide: 240 fits, 340 does not,
                // so the third child starts row two; width becomes 240 and height gains row one's
                // tallest child.
                lineWidth = childWith;
                // 累加值
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                // 继续进行累加
                // 叠加行宽
                lineWidth += childWith;
                // 统计此行最大行高
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 如果是最后一个元素了，则将假如数据
            if (i == childCount - 1) {
                // The last row is never closed by a wrap, so it is counted here; with no children
                // the loop never runs, giving 0 by 0 unless a spec is EXACTLY.
                width = Math.max(lineWidth, width);
                // 累加行高
                height += lineHeight;
            }
            // Tags and click listeners are reapplied on every measure, so children added later get
            // them on the next pass.
            child.setTag(i);
            child.setOnClickListener(this);
        }
        // 重新校正宽和高
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 清理列表
        rows.clear();
        // 清理
        rowHeights.clear();
        // 控件的总宽度
        int width = getWidth();
        // 记录当前行的宽度
        int lineWidth = 0;
        // 记录当前行的高度
        int lineHeight = 0;
        // 记录当前行view
        List<View> lineViews = new ArrayList<View>();
        // rows and rowHeights are rebuilt from scratch on every layout pass.
        int childCount = getChildCount();
        // 遍历所有的孩子
        for (int i = 0; i < childCount; i++) {

            // 获取childView
            View child = getChildAt(i);
            // 组装好所有的子View的宽和高
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            // 获取该子View的宽
            int childWidth = child.getMeasuredWidth();
            int childHeight =child.getMeasuredHeight();
            // 如果需要换行
            if (childWidth + lineWidth + params.leftMargin + params.rightMargin > width) {
                // 添加行高
                rowHeights.add(lineHeight);
                // 添加View集合
                rows.add(lineViews);
                // 置空
                lineViews = new ArrayList<View>();
                // 重置宽高
                lineWidth = 0;
                // A wrapped row starts with this child's full height including margins; the max
                // below keeps it.
                lineHeight = childHeight + params.topMargin + params.bottomMargin;
                // 统计行宽
            }
            // Row width grows by the child's width plus both horizontal margins, the same quantity
            // onMeasure used.
            lineWidth += childWidth + params.leftMargin + params.rightMargin;
            // 统计行高
            lineHeight = Math.max(lineHeight, childHeight + params.topMargin + params.bottomMargin);
            lineViews.add(child);
        }
        // 处理最后一行数据
        rowHeights.add(lineHeight);
        // The final row is added after the loop; with no children this adds one empty row of
        // height 0, which the loop below passes over.
        rows.add(lineViews);

        int left = 0;
        int top = 0;
        // 获取行数
        int rowCount = rows.size();
        // 遍历所有的行
        for (int i = 0; i < rowCount; i++) {
            // 当前行所有的View
            lineViews = rows.get(i);
            // 当前行最大高度
            lineHeight = rowHeights.get(i);
            int lineViewCount = lineViews.size();
            // 遍历当前行所有的View
            for (int j = 0; j < lineViewCount; j++) {

                View child = lineViews.get(j);
                // A GONE child gets no position and does not move left forward.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();

                // 计算childView的left,top,right,bottom
                int lc = left + lp.leftMargin;
                // Example: left 0, leftMargin 10, width 50 gives lc 10 and rc 60, then left moves
                // forward to 60 plus rightMargin.
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.rightMargin
                        + lp.leftMargin;
            }
            left = 0;
            // Each row starts below the previous one by that row's tallest child including
            // vertical margins.
            top += lineHeight;

        }

    }

    /**
     * 与当前ViewGroup对应的LayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, so their layout_margin attributes are
        // read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Params of another type are converted to MarginLayoutParams, keeping their width and
        // height.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other types makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams) on add, so the casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
