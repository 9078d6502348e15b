/*
 * Lays out adapter views side by side and scrolls them horizontally, building views only for what
 * is on screen and reusing those that scroll away. Each onLayout pass clamps the target offset
 * pendingScrollX to 0..maxX and turns its difference from currentX into dx. It then moves
 * off-screen children to recycledViews, adds new ones at either end, and places them from
 * displayOffset. Together leftViewIndex, rightViewIndex and displayOffset record which adapter
 * items the children show and where the first starts. A fling drives the Scroller, and while it
 * runs each pass posts a RelayoutRunnable.
 */
package weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向滚动的列表 (AdapterView): 只创建可见的条目, 移出屏幕的条目复用
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter adapter;
    /**
     * When true, the next onLayout drops all children and recycled views and rebuilds them at the
     * old scroll offset.
     */
    boolean dataChanged = false;
    /**
     * Offset the next layout pass moves to; currentX is the offset the children currently reflect.
     */
    int pendingScrollX;
    /** Adapter position just left of the first child; child i shows leftViewIndex + 1 + i. */
    int leftViewIndex = -1;
    /**
     * Adapter position of the next item to add on the right, one past the last child.
     */
    private int rightViewIndex = 0;
    private int currentX;
    /**
     * Stays Integer.MAX_VALUE, meaning no right limit yet, until the last adapter item has been
     * added and measured.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left coordinate of the first child; it lies between minus that child's width and 0 once the
     * child is partly scrolled off the left edge.
     */
    private int displayOffset = 0;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    /**
     * Views removed by scrolling, passed back to the adapter as convertView; poll gives null when
     * the queue is empty, so the adapter builds a new view.
     */
    private final Queue<View> recycledViews = new LinkedList<>();
    private final HorizontalListDataObserver dataObserver = new HorizontalListDataObserver(this);
    OnItemClickListener onItemClickListener;
    OnItemSelectedListener onItemSelectedListener;
    OnItemLongClickListener onItemLongClickListener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
        initState();
    }

    /**
     * Shared by the constructor, reset and the data-change rebuild; maxX goes back to unlimited
     * because the last item has to be measured again.
     */
    private synchronized void initState() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        pendingScrollX = 0;
        maxX = Integer.MAX_VALUE;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering first stops the old adapter's changes from reaching this view.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    synchronized void reset() {
        initState();
        removeAllViewsInLayout();
        requestLayout();
    }

    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // Default size: as wide as the content, and the full height of the list.
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // The last argument adds the view without requesting another layout, which matters because
        // this runs inside onLayout.
        addViewInLayout(child, viewPos, params, true);
        // Measured with AT_MOST against the list's own size, so no child is wider or taller than
        // the list.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            int oldX = currentX;
            initState();
            // Recycled views go too, so the rebuild starts from views the adapter creates fresh.
            recycledViews.clear();
            removeAllViewsInLayout();
            pendingScrollX = oldX;
            dataChanged = false;
        }
        // A running fling supplies the offset for this frame.
        if (scroller.computeScrollOffset()) {
            pendingScrollX = scroller.getCurrX();
        }
        if (pendingScrollX <= 0) {
            pendingScrollX = 0;
            scroller.forceFinished(true);
        }
        if (pendingScrollX >= maxX) {
            pendingScrollX = maxX;
            scroller.forceFinished(true);
        }
        // Negative dx moves content left and positive dx moves it right; e.g. currentX 0 and
        // pendingScrollX 150 give dx -150.
        int dx = currentX - pendingScrollX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        // The three steps above measure dx against the old positions, so currentX changes only
        // after them.
        currentX = pendingScrollX;
        if (!scroller.isFinished()) {
            post(new RelayoutRunnable(this));
        }
    }

    private void fillList(int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        // Example: width 1000, items 300 wide, no children: items 0 to 3 are added as edge goes
        // 300, 600, 900, 1200. With 4 items, adding item 3 sets maxX = 0 + 1200 - 1000 = 200.
        while (edge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View view = adapter.getView(rightViewIndex, recycledViews.poll(), this);
            addAndMeasureChild(view, -1);
            edge += view.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                maxX = Math.max(currentX + edge - getWidth(), 0);
            }
            rightViewIndex++;
        }
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        // Items left of the first child are re-added at index 0 while a gap would show on the
        // left; displayOffset moves left by each width so positionItems starts from the new first
        // child.
        while (edge + dx > 0 && leftViewIndex >= 0) {
            View view = adapter.getView(leftViewIndex, recycledViews.poll(), this);
            addAndMeasureChild(view, 0);
            edge -= view.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= view.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            // displayOffset advances by the removed width so the remaining children keep their
            // positions.
            displayOffset += child.getMeasuredWidth();
            recycledViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Children whose left edge would land at or past the right edge go back to the pool and
        // rightViewIndex steps back, so fillList can re-add them later.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycledViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            // displayOffset shifts by dx once, then the children are placed edge to edge from
            // there at their measured sizes, with top 0.
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first; the gesture detector still sees every event, and either
        // result counts as handled.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // Velocity is negated because a finger moving left, which has negative velocity, must
            // raise the scroll offset; the fling stays within 0..maxX.
            scroller.fling(pendingScrollX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean handleDown(MotionEvent e) {
        // A touch down stops a running fling where it is.
        scroller.forceFinished(true);
        return true;
    }
}
