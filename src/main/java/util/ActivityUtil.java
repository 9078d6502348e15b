/*
 * Static helpers for screen and status bar sizes, view measuring and margins, and status bar
 * styles that let content extend under the status bar, with the style chosen by API level.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕尺寸、状态栏、View 测量
 */
public class ActivityUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when there is
        // none.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Sizes a placeholder view to the status bar, for layouts drawn under it.
     */
    public static void setStatusBarHeight(Context context, View view) {
        // The view must already have layout params, such as from inflation; they are changed and
        // set back so the new height takes effect.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    /**
     * Height the view wants with no limit, measured before it is laid out.
     */
    public static int getViewHeight(View view) {
        // Unspecified in both directions, so the result is the height the view asks for with no
        // parent limit, which may differ from its height after real layout.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The view's params must be MarginLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.requestLayout();
    }

    /**
     * 半透明状态栏（4.4 起），内容延伸到状态栏下
     */
    public static void setTranslucentStatus(Activity activity) {
        // API 19 is Android 4.4; older versions are left as they are.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 全透明状态栏（5.0 起；4.4 上为半透明），内容延伸到状态栏下
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            // The translucent flag is cleared because it would draw its own tint over the colour
            // set below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // This flag is required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            setTranslucentStatus(activity);
        }
    }
}
