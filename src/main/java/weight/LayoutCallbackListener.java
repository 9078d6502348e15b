/*
 * Global-layout listener that, each time the view tree lays out, passes MyTextView.computeLines()
 * to the view's linesListener if one is set.
 */
package weight;

import android.support.annotation.RequiresApi;
import android.view.ViewTreeObserver;

/**
 * 文字动态布局监听
 */
class LayoutCallbackListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MyTextView textView;

    LayoutCallbackListener(MyTextView myTextView){
        this.textView = myTextView;
    }

    @Override
    @RequiresApi(api = 16)
    public void onGlobalLayout() {
        //控件树变化回调
        if (textView.linesListener != null) {
            //行已经布局，回调给调用者
            textView.linesListener.onLinesReady(textView.computeLines());
        }
    }
}
