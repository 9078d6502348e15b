// Stand-in for AutoLayout (com.zhy.autolayout.AutoFrameLayout): the plain FrameLayout, with no scaling
// to a design size.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
