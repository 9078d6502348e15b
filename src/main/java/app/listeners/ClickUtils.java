package app.listeners;

import android.os.Handler;
import android.view.View;

import listener.DoubleClickListener;

/**
 * 区分单击与双击
 */
public class ClickUtils {
    private static final long DOUBLE_CLICK_TIME = 300;

    /**
     * A second tap within DOUBLE_CLICK_TIME makes a double click; a lone tap is reported as a
     * single click once that time has passed.
     */
    public static void setDebouncedClickListener(View view, final DoubleClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private final Handler handler = new Handler();
            private View pendingView;
            private final Runnable singleClick = new Runnable() {
                @Override
                public void run() {
                    listener.onSingleClick(pendingView);
                    pendingView = null;
                }
            };

            @Override
            public void onClick(View v) {
                if (pendingView != null) {
                    handler.removeCallbacks(singleClick);
                    pendingView = null;
                    listener.onDoubleClick(v);
                } else {
                    pendingView = v;
                    handler.postDelayed(singleClick, DOUBLE_CLICK_TIME);
                }
            }
        });
    }
}
