/*
 * Horizontal bar of equal-width tabs, each built from a title and an optional icon. setTabData
 * inflates one item per title, tags it with its index and makes this layout its click listener. A
 * click reads the tag back, updates the selected state through setCurrentTab, and then tells
 * OnTabSelectListener whether the tab is new or already current. Calling setCurrentTab from code
 * never notifies the listener.
 */
package com.melberex.view.bottomtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melberex.R;

/**
 * 底部导航栏: 每个 tab 一个图标和标题, 选中的 tab 处于 selected 状态
 * (图标用带 state_selected 的 selector 时随之切换)
 */
public class BottomTabLayout extends LinearLayout implements View.OnClickListener {

    private OnTabSelectListener listener;
    /**
     * Stays -1 until setTabData selects tab 0, so before that no tab counts as current.
     */
    private int currentTab = -1;

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * icons 可为 null, 此时用占位图标. 设置后选中第 0 个 tab (不回调).
     */
    public void setTabData(String[] titles, int[] icons) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.bottom_tab_item, this, false);
            // When icons is non-null it must have at least as many entries as titles.
            if (icons != null) {
                ((ImageView) tab.findViewById(R.id.tab_icon)).setImageResource(icons[i]);
            }
            ((TextView) tab.findViewById(R.id.tab_title)).setText(titles[i]);
            // onClick reads this index back to find the tapped tab.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 splits the bar evenly; for example, four tabs on a 1080px bar
            // get 270px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(0);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside the tabs, such as -1, leaves every tab unselected.
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // Tapping the current tab only reports a reselect; the selection does not change.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }
}
