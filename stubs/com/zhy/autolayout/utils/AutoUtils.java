// Stand-in for AutoLayout (com.zhy.autolayout.utils.AutoUtils): the Auto*Layouts here are the plain
// layouts with no scaling to a design size, so autoSize leaves a view's sizes as they are.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
