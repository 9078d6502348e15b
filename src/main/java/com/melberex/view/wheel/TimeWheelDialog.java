/*
 * DateTimeWheelDialog subclass that lets a caller receive the selection as a single ThreeWheelBean
 * through WheelDialogClickListener.
 */
package com.melberex.view.wheel;

import android.content.Context;

import com.melberex.bean.ThreeWheelBean;

/**
 * 旧页面用的日期+时段选择框: 即 DateTimeWheelDialog, 选好后回调 WheelDialogClickListener
 */
public class TimeWheelDialog extends DateTimeWheelDialog {

    public TimeWheelDialog(Context context, int animationRes) {
        super(context, animationRes);
    }

    /**
     * Replaces any callback set earlier; the selected strings and any cancel are ignored.
     */
    public void setOnSelectListener(final WheelDialogClickListener listener) {
        setCallback(new Callback() {
            @Override
            public void onSelected(String[] selectData, ThreeWheelBean bean) {
                listener.onClick(bean);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public interface WheelDialogClickListener {
        void onClick(ThreeWheelBean bean);
    }
}
