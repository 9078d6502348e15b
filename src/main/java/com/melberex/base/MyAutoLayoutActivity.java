/*
 * Replaces FrameLayout, LinearLayout and RelativeLayout tags met during inflation with
 * AutoFrameLayout, AutoLinearLayout and AutoRelativeLayout; every other tag takes the normal path.
 */
package com.melberex.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class MyAutoLayoutActivity extends BaseActivity {
    private static final String LINEAR_LAYOUT = "LinearLayout";
    private static final String FRAME_LAYOUT = "FrameLayout";
    private static final String RELATIVE_LAYOUT = "RelativeLayout";

    @Override
    public View onCreateView(String name, Context contex, AttributeSet attrs) {
        View parent = null;
        // Only the exact bare tag names match; a fully qualified android.widget name is passed
        // through to super.
        if (name.equals(FRAME_LAYOUT)) {
            parent = new AutoFrameLayout(contex, attrs);
        }
        if (name.equals(LINEAR_LAYOUT)) {
            parent = new AutoLinearLayout(contex, attrs);
        }
        if (name.equals(RELATIVE_LAYOUT)) {
            parent = new AutoRelativeLayout(contex, attrs);
        }

        // A null parent means no tag matched, so the default inflation handles it.
        if (parent != null) {
            return parent;
        }

        return super.onCreateView(name, contex, attrs);
    }
}
