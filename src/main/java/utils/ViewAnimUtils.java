package utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * 悬浮按钮滑出 / 滑回屏幕底部
 */
public class ViewAnimUtils {

    /**
     * Slides the view down by its height plus its bottom margin, so it leaves the screen.
     */
    public static void hide(View view) {
        int margin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
        view.animate().translationY(view.getHeight() + margin).setInterpolator(new AccelerateInterpolator(2)).start();
    }

    public static void show(View view) {
        view.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }
}
