/*
 * Base for dialogs that stretch to the screen width and sit at the bottom edge, or the top when
 * gravityTop is true. onCreate inflates the subclass layout from getLayoutResId, adjusts the
 * window, then calls initViews, so subclasses can look up their views only inside initViews.
 * windowAnimations is read during onCreate, so a subclass must assign it in its constructor,
 * before the dialog is shown.
 */
package com.melberex.view.bottomview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.melberex.R;

public abstract class BottomViewDialog extends Dialog {

    private boolean gravityTop = false;
    //窗口动画
    protected int windowAnimations;
    protected Context context;
    /**
     * The dialog theme is fixed here; the second argument is only stored for applyWindowLayout.
     */
    public BottomViewDialog(Context context,int windowAnimations) {
        super(context, R.style.BottomViewTheme_Defalut);
        this.context = context;
        this.windowAnimations = windowAnimations;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content must be set before initViews runs, since findViewById finds nothing until the
        // layout is inflated.
        setContentView(getLayoutResId());
        applyWindowLayout();

        initViews();
    }

    private void applyWindowLayout() {
        setCanceledOnTouchOutside(true);// 设置窗口外，点击才会有效
        Window window = getWindow(); // 得到对话框
        Display d = window.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度

        if (gravityTop) {
            p.gravity = Gravity.TOP;
        } else {
            p.gravity = Gravity.BOTTOM;
        }

        // Zero means no custom animation, so the theme's window animation stays in effect.
        if(windowAnimations!=0){
            getWindow().setWindowAnimations(windowAnimations);
        }

    }


    protected abstract int getLayoutResId();

    protected abstract void initViews();

}
