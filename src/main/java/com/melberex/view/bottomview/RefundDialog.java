/*
 * Bottom dialog for requesting a refund on an order's booked fields, in one of two modes chosen
 * with setPartialRefund before show. When false, a FieldSelectAdapter list lets the user pick
 * fields; the adapter reports the selection, the running total and the payable amount back through
 * SelectionListener. Each new total is redrawn by posting RefundPriceUpdater to the supplied
 * Handler. When true, the list is hidden and a price breakdown built from setPriceInfo and
 * setRevertAmount is shown instead. Confirm posts a seat_refund EventMessage on the default
 * EventBus carrying the chosen fields.
 */
package com.melberex.view.bottomview;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.classic.okhttp.beans.HVVenueOrderFieldBean;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.R;
import com.melberex.activity.OrderDetailActivity;
import com.melberex.adapter.FieldSelectAdapter;
import com.melberex.helper.RefundCalculator;
import weight.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import util.PriceFormatter;
import util.StringUtils;

/**
 * 退款对话框
 */
public class RefundDialog extends BottomViewDialog implements View.OnClickListener,FieldSelectAdapter.SelectionListener {

    private LinearLayout revertRuleLayout;
    private ImageView revertIcon;
    private TextView revertDetailText;
    /**
     * true 时隐藏场次列表，退款全部场次
     */
    private boolean partialRefund;
    private LinearLayout refundDetailLayout;
    private TextView actualPayText;
    private TextView cardDiscountText;
    private TextView realRefundText;
    private TextView revertDisText;
    private TextView allPriceText;
    /**
     * Breakdown amounts from setPriceInfo; read only in partialRefund mode during initViews, so
     * they must be set before show.
     */
    private double actualPay;
    private double cardDiscount;
    private double allPrice;

    private ImageView closeButton;
    private TextView titleText;
    private ListView refundList;
    TextView totalPriceText;
    private Button confirmButton;

    private FieldSelectAdapter adapter;

    private ArrayList<HVVenueOrderFieldBean> selectedFields;
    /**
     * Refund total on display: revertAmount in partialRefund mode, otherwise the latest adapter
     * total; RefundPriceUpdater reads it.
     */
    public double totalRefund;
    private OnRefundRequestedListener callback;
    private RefundCalculator refundCalculator;
    /**
     * Starts empty and is replaced by the adapter's own list in onSelectionChanged, so clearing it
     * later empties that same list object.
     */
    private List<HVVenueOrderFieldBean> selectedItems = new ArrayList<>();
    /**
     * One shared runnable, posted on every total change, so each redraw shows the current
     * totalRefund.
     */
    Runnable updateRunnable = new RefundPriceUpdater(this);
    Context context4;
    /**
     * Supplied by the caller; the posted runnable updates a TextView, so this Handler must run on
     * the main thread's Looper.
     */
    private Handler handler;
    /**
     * Refundable amount. The deduction line shows actualPay minus this: actualPay 80 and
     * revertAmount 60 show -20.
     */
    private double revertAmount;
    private OrderDetailActivity orderActivity;

    public RefundDialog(Context context,int windowAnimations,Handler handler) {
        super(context, R.style.BottomViewTheme_Defalut);
        this.context4 = context;
        this.handler = handler;
        this.windowAnimations = windowAnimations;
        // The context must be an OrderDetailActivity; it is cast here and again on confirm.
        this.orderActivity= (OrderDetailActivity) context;
    }

    /**
     * 设置价格信息
     * @param actualPay 真实支付的费用
     * @param cardDiscount 使用的卡扣优惠
     * @param allPrice 总价
     */
    public void setPriceInfo(double actualPay,double cardDiscount,double allPrice){
        this.actualPay = actualPay;
        this.cardDiscount = cardDiscount;
        this.allPrice = allPrice;
    }

    public void setCallback(OnRefundRequestedListener callback) {
        this.callback = callback;
    }

    public void setPartialRefund(boolean partialRefund) {
        this.partialRefund = partialRefund;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_refund;
    }

    @Override
    protected void initViews() {
        //找到需要绑定的视图
        findViews();
        bindListeners();
        // The adapter is attached in both modes, even when the list is then hidden.
        initAdapter();
        // The mode is read once here in onCreate, so changing it after show has no effect on the
        // layout.
        if (partialRefund) {
            refundList.setVisibility(View.GONE);
            titleText.setText("申请退款");
            refundDetailLayout.setVisibility(View.VISIBLE);
            //绑定数据
            actualPayText.setText(PriceFormatter.format(context4, actualPay, R.dimen.price_text_size_14, R.dimen.price_text_size_12, true));

            cardDiscountText.setText(new SpannableStringBuilder("-")
                    .append(PriceFormatter.format(context4, cardDiscount, R.dimen.price_text_size_15, R.dimen.price_text_size_13, true)));

            allPriceText.setText(PriceFormatter.format(context4, allPrice, R.dimen.price_text_size_12, R.dimen.price_text_size_10, true));

            revertDisText.setText(new SpannableStringBuilder("-")
                    .append(PriceFormatter.format(context4, (actualPay - revertAmount), R.dimen.price_text_size_14, R.dimen.price_text_size_12, true)));
            // In this mode the displayed total is the refundable amount, not a sum of selected
            // fields.
            totalRefund = revertAmount;
        } else {
            titleText.setText("请选择退款项");
            refundList.setVisibility(View.VISIBLE);
            refundDetailLayout.setVisibility(View.GONE);
        }

        //设置总价
        totalPriceText.setText(PriceFormatter.format(context4, totalRefund, R.dimen.price_text_size_21, R.dimen.price_text_size_18, true));

        //设置退款按钮内容
        orderActivity.setRefundText(revertDetailText, revertIcon, orderActivity.isProductOrder);

    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        revertRuleLayout.setOnClickListener(this);
    }

    private void initAdapter() {
        adapter = new FieldSelectAdapter(context4);
        refundList.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void findViews() {
        closeButton = (ImageView) findViewById(R.id.tv_close);
        titleText = (TextView) findViewById(R.id.tv_dialog_title);
        refundList = (ListView) findViewById(R.id.lv_refund);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price_refund);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        refundDetailLayout = (LinearLayout) findViewById(R.id.ll_show_pay_with_card);
        cardDiscountText = (TextView) findViewById(R.id.tv_card_discout);
        actualPayText = (TextView) findViewById(R.id.tv_actrual_pay);
        revertDisText = (TextView) findViewById(R.id.tv_revert_dis);
        revertDetailText = (TextView) findViewById(R.id.tv_go_revert_detail);
        allPriceText = (TextView) findViewById(R.id.tv_all_price);
        revertIcon = (ImageView) findViewById(R.id.iv_revert_icon);
        revertRuleLayout = (LinearLayout) findViewById(R.id.ll_revert_rule);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // In list mode at least one field must be chosen. partialRefund mode skips the
                // check because the fields come from the activity below.
                if (StringUtils.isEmpty(selectedItems) && !partialRefund) {
                    AppLogger.show(context4,"请选择需要退款的项目");
                    return;
                }
                AppLogger.show(context4,"正在退款");
                // The dialog is dismissed first, and the selection is then handed on through the
                // event.
                dismiss();
                //预约场次退款
                if(partialRefund){
                    // Every order field of the host activity is appended to selectedItems, which
                    // becomes the event payload.
                    selectedItems.addAll(((OrderDetailActivity)context4).orderFields);
                }
                // This dialog does no refund work itself; it only posts the list under the
                // seat_refund key.
                EventBus.getDefault().post(new EventMessage("seat_refund",selectedItems));
                break;
            case R.id.ll_revert_rule:
                orderActivity.openRefundRule();
                break;
        }
    }

    /**
     * adapter is created in initViews, so calling this before the dialog is shown throws
     * NullPointerException.
     */
    public void setOrderFields(ArrayList<HVVenueOrderFieldBean> fields) {
        this.selectedFields = fields;
        adapter.setFields(fields);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapter callback with the summed price of the selected fields. The redraw is posted rather
     * than done inline, and RefundPriceUpdater shows the absolute value, so -35.5 appears as 35.5.
     */
    @Override
    public void onTotalPriceChanged(double totalPrice) {
        this.totalRefund = totalPrice;
        handler.post(updateRunnable);
    }

    /**
     * Keeps a reference to the adapter's list, so later changes the adapter makes to it are seen
     * here.
     */
    @Override
    public void onSelectionChanged(List<HVVenueOrderFieldBean> items) {
        selectedItems = items;
    }

    /**
     * Adapter callback that redraws the deduction line directly on the calling thread.
     */
    @Override
    public void onPayableChanged(double payable) {
        revertDisText.setText(new SpannableStringBuilder("-")
                .append(PriceFormatter.format(context4, payable, R.dimen.price_text_size_14, R.dimen.price_text_size_12, true)));
    }

    /**
     * Zeroes the totals in both the adapter and the dialog, redraws the total and empties the
     * selection. It does nothing until initViews has created the adapter.
     */
    public void resetSelection() {
        if (adapter != null) {
            adapter.totalPrice = 0;
            totalRefund = 0;
            totalPriceText.setText(new SpannableStringBuilder("退款")
                    .append(PriceFormatter.format(context4, totalRefund, R.dimen.price_text_size_21, R.dimen.price_text_size_18, true)));
            if (!StringUtils.isEmpty(selectedItems)) {
                selectedItems.clear();
            }
        }
    }

    /**
     * 设置可退款金额
     */

    public void setRevertAmount(double revertAmount){
        this.revertAmount = revertAmount;
    }

    /**
     * Redraws the deduction as actualPay minus revertAmount, so call it after setRevertAmount if
     * the amount changes while the dialog is open.
     */
    public void updateRevertDisplay(){
        if (!StringUtils.isEmpty(revertDisText)) {
            revertDisText.setText(new SpannableStringBuilder("-")
                    .append(PriceFormatter.format(context4, (actualPay - revertAmount), R.dimen.price_text_size_15, R.dimen.price_text_size_13, true)));
        }

        if(adapter!=null){
            // Resets the adapter's running payable sum so the next selection starts from 0.
            adapter.payableTotal = 0;
        }
    }

    public interface OnRefundRequestedListener {
        public void onRefundRequested();
    }
}
