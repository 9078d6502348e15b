/*
 * Applies a day and time chosen in the wheel dialog to the gym home screen. The ThreeWheelBean is
 * stored as dateWheel, and the formatted day goes to dayView with its first two characters styled.
 * dayTimeView shows 全天 for an all-day choice, or the start and end times joined by a hyphen.
 * Cancelling changes nothing.
 */
package com.melberex.fragment;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.melberex.R;
import com.melberex.bean.ThreeWheelBean;
import com.melberex.view.wheel.WheelDialogBase;

import util.DensityUtil;
import util.StringUtils;

class GymnasiumsTimeSelectListener implements WheelDialogBase.Callback {
    final GymnasiumsTimeClickListener clickListener;

    GymnasiumsTimeSelectListener(GymnasiumsTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelected(String[] arrYear, ThreeWheelBean dayBean) {
        clickListener.fragment.dateWheel = dayBean;
        String dayStr = StringUtils.formatDay(dayBean.getDateStr());
        //前两个字添加字体大小色值
        SpannableStringBuilder word = new SpannableStringBuilder(dayStr);
        ForegroundColorSpan darkGreySpan = new ForegroundColorSpan(clickListener.fragment.getResources().getColor(R.color.c_333333));
        AbsoluteSizeSpan blueSizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(clickListener.fragment.context, 16.0F), false);
        // Both spans end at index 2, so the formatted day must have at least two characters or
        // setSpan throws.
        word.setSpan(darkGreySpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        word.setSpan(blueSizeSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickListener.fragment.dayView.setText(word);
        if (dayBean.isAllDay())
            clickListener.fragment.dayTimeView.setText("全天");
        else {
            clickListener.fragment.dayTimeView.setText(dayBean.getStartTimeStr() + "-" + dayBean.getEndTimeStr());
        }
    }



    @Override
    public void onCancel() {

    }

}
