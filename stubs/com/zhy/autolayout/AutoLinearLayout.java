// Stand-in for AutoLayout (com.zhy.autolayout.AutoLinearLayout): the plain LinearLayout, with no scaling
// to a design size.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
