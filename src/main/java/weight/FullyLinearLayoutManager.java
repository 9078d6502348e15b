/*
 * Turns on auto-measure so the RecyclerView can size itself from its children, and refuses
 * vertical scrolling so drags go to the outer scroll container.
 */
package weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在 ScrollView 中的 RecyclerView 用: 按全部条目测量高度, 竖直滚动交给外层
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
