/*
 * Shows an order confirmation screen. initData sets the price labels, adds three ItemOrderView
 * rows and posts countdownTask to the handler, and startCountdown writes the remaining time into
 * tvLaveTime. The confirm button opens a PaymentDialog. The card row opens MyCouponActivity with
 * the "my_card" extra, and a card chosen there comes back as an EventMessage keyed
 * "come_back_confirm" to comeFromMyCard. That delivery depends on the EventBus registration made
 * in initListener, which onDestroy undoes together with any pending tick.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.view.ItemOrderView;
import com.melberex.view.bottomview.PaymentDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import weight.EventMessage;

public class ConfirmActivity extends MyAutoLayoutActivity{

    @BindView(R.id.tv_confirm_prise)
    TextView tvConfirmPrise;
    @BindView(R.id.llayout_confirm_items)
    LinearLayout llayoutConfirmItems;
    @BindView(R.id.tv_order_prise)
    TextView tvOrderPrise;
    @BindView(R.id.tv_lave_time)
    TextView tvLaveTime;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    /**
     * Keeps the rows added in initData, in insertion order, alongside their place in
     * llayoutConfirmItems.
     */
    private List<ItemOrderView> itemViews = new ArrayList<>();
    int pendingCount = 0;
    /**
     * Created on the thread that builds the activity, so posted tasks run on that thread's looper
     * and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Posted once in initData and removed in onDestroy, so it cannot run against a destroyed
     * activity.
     */
    Runnable countdownTask = new CountdownRunnable(this);

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm;
    }

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.title_zhifu));
        initTitleBar();
        // "30" becomes "30元" (length 3): characters 0 to 2 are drawn at 60 px and the final
        // character at 40 px.
        setPriceText("30");
        // Adds three identical rows, each with a null AttributeSet.
        for (int i = 0; i < 3; i++) {
            ItemOrderView itemView = new ItemOrderView(context, null);
            itemViews.add(itemView);
            llayoutConfirmItems.addView(itemView);
        }
        handler.post(countdownTask);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
    }

    /**
     * 设置价格
     *
     * @param price
     */
    private void setPriceText(String price) {
        StringBuilder sb = new StringBuilder(price);
        sb.append("元");
        String priceStr = sb.toString();
        int length = priceStr.length();
        SpannableStringBuilder style = new SpannableStringBuilder(priceStr);
        // The end index length - 1 leaves the appended 元 out of the large span, however many
        // digits the price has.
        style.setSpan(new AbsoluteSizeSpan(60), 0, length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(40), length - 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvConfirmPrise.setText(style);
        // The same SpannableStringBuilder is shown in both the header price and the order price.
        tvOrderPrise.setText(style);
    }

    /**
     * 显示剩余时间,时间未到返回 true
     */
    final boolean startCountdown() {
        // The target time uses the same pattern as formatter, so both sides of the subtraction are
        // parsed the same way.
        String serDateStr = "2016-11-23 16:07:35";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting now and parsing it back drops the milliseconds, so the difference below is in
        // whole seconds.
        String nowDateStr = formatter.format(new Date());
        Date serDate = null, now = null;
        try {
            serDate = formatter.parse(serDateStr);
            now = formatter.parse(nowDateStr);
            // For example, a target 90 seconds after now gives sub = 90, and the label shows
            // "0:1:30".
            long sub = (serDate.getTime() - now.getTime()) / 1000;
            if (sub > 0) {
                tvLaveTime.setText(formatRemainTime(sub));
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Returns false when the target has passed (sub <= 0) or parsing fails, and the label is
        // then left unchanged.
        return false;
    }

    /**
     * 时间换算
     */
    private String formatRemainTime(Long remainSeconds) {
        // Splits seconds into hours, minutes and seconds without zero padding. For example, 3725
        // gives minute 62 and second 5, then hour 1 and minute 2, so "1:2:5".
        int surplusSecond = remainSeconds.intValue();
        int minute = 0;
        int hour = 0;
        if (surplusSecond >= 60) {
            minute = surplusSecond / 60;
            surplusSecond = surplusSecond % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return hour + ":" + minute + ":" + surplusSecond;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick, then unregisters the subscriber registered in
        // initListener.
        handler.removeCallbacks(countdownTask);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // Opens the bottom payment dialog with the BottomToTopAnim style and the amount string
        // "50". Its result goes to a BottomDialogListener holding this activity.
        PaymentDialog dialog = new PaymentDialog(context, R.style.BottomToTopAnim, "50");
        dialog.setCallback(new BottomDialogListener(ConfirmActivity.this));
        dialog.show();
    }

    @OnClick(R.id.ll_my_card)
    public void onClickMyCard() {
        Bundle bundle = new Bundle();
        // MyCouponActivity allows a card to be picked only when this extra is non-empty.
        bundle.putString("my_card","my_card");
        openActivity(MyCouponActivity.class,bundle,false);
    }

    /**
     * 接收从卡券界面返回的消息
     */
    @Subscribe
    public void comeFromMyCard(EventMessage message){
        // Other keys are ignored. The payload is cast to Integer and shown with a minus sign, so 5
        // gives "-5".
        if ("come_back_confirm".equals(message.getKey())){
            int price = (Integer) message.getData();
            mTvDiscount.setText("-"+price);
        }
    }
}
