/*
 * Shows the details of one venue or product order, looked up by the id passed in the intent
 * extras, and lets the user pay it, pick a coupon, cancel it or ask for a refund. initView reads
 * the extras and sets up the title bar and the WeChat API, then initListener starts
 * loadOrderDetail. bindOrderInfo fills the screen from an HVMyOrderInfoBean and sets the shared
 * state that later actions rely on: the paid and unpaid flags, actualPrice, couponMoney,
 * payableAmount and the refund settings. Payment goes from the method picker to payNow and then to
 * the Alipay or WeChat signing call. WeChat results, coupon choices and seat refunds come back as
 * EventBus messages handled in comeFromMyCard.
 */
package com.melberex.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.classic.okhttp.api.OrderApi;
import com.classic.okhttp.api.PayApi;
import com.classic.okhttp.beans.HVCardBean;
import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.beans.HVOrderCardBean;
import com.classic.okhttp.beans.HVProductOrderFieldBean;
import com.classic.okhttp.beans.HVRefundConfigBean;
import com.classic.okhttp.beans.HVVenueOrderFieldBean;
import com.classic.okhttp.model.ApiEnums.CategoryLevel;
import com.classic.okhttp.model.ApiEnums.OrderStatus;
import com.classic.okhttp.model.ApiEnums.PayChannel;
import com.classic.okhttp.model.ApiEnums.SourceType;
import com.classic.okhttp.model.ApiEnums.TargetType;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.R;
import com.melberex.base.BaseActivity;
import com.melberex.helper.AnalyticsTracker;
import com.melberex.helper.CouponSelector;
import com.melberex.helper.DialogHelper;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.helper.OrderHelper;
import com.melberex.helper.OrderPopupDialog;
import com.melberex.helper.RefundCalculator;
import com.melberex.view.bottomview.PaymentDialog;
import com.melberex.view.bottomview.RefundDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import util.DateFormatter;
import util.ForegroundChecker;
import util.PriceFormatter;
import util.StringUtils;
import weight.ContactDialog;
import weight.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Compared with both the "product_tag" extra and the order type code of the loaded order: 2
     * means a product order, 1 means a venue order.
     */
    private static final int ORDER_TYPE_PRODUCT = 2;
    private static final int ORDER_TYPE_VENUE = 1;
    /**
     * Message code that bindOrderInfo posts to timerHandler one second after it binds an unpaid
     * order.
     */
    private static final int MSG_COUNTDOWN = 101;
    /**
     * Right-hand text of the title bar. It is reused as the "cancel order" button or the "refund"
     * button, depending on isPaid.
     */
    private TextView mBtnAction;

    @BindView(R.id.tv_code)
    TextView mTvCodeStr;


    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;


    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;

    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;

    @BindView(R.id.tv_deatil_actual_price)
    TextView mTvDetailActualPrice;

    @BindView(R.id.tv_pay_way)
    TextView mTvPayWay;

    @BindView(R.id.ll_order_number)
    LinearLayout mLlOrderNumber;

    @BindView(R.id.tv_lave_time)
    TextView mTvLaveTime;

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;

    @BindView(R.id.tv_order_gym_name)
    TextView mTvOrderGymName;

    @BindView(R.id.ll_true_pay)
    LinearLayout mLlTruePay;

    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;

    @BindView(R.id.ll_order_detail_add)
    LinearLayout mLlOrderDetailAdd;

    @BindView(R.id.tv_confirm_discount)
    TextView mTvConfirmDiscount;

    @BindView(R.id.iv_discount_go)
    ImageView mIvDiscountGo;

    @BindView(R.id.tv_card)
    TextView mTvCardName;

    @BindView(R.id.tv_actual_price)
    TextView mTvActualPrice;

    @BindView(R.id.iv_code)
    ImageView mIvCode;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    @BindView(R.id.rl_card)
    RelativeLayout mRlCard;

    @BindView(R.id.view_detail_pay_actual)
    View mViewDetailActualPrice;

    @BindView(R.id.rl_detail_actual_pay)
    RelativeLayout mRlDetailActualPrice;

    @BindView(R.id.iv_revert_icon)
    ImageView mIvRevertIcon;

    @BindView(R.id.tv_revert_rule)
    TextView mTvRevertRule;

    /**
     * Stays empty when the activity starts with no extras, and every order, pay and refund request
     * sends it as is.
     */
    private String orderId = "";
    /**
     * WeChat payment parameters that sendWxPayRequest copies into a PayReq. They must all be set
     * before that method runs.
     */
    String wxAppIdParam;
    String wxPartnerId;
    String wxPrepayId;
    String wxPackageValue;
    String wxNonceStr;
    String wxTimeStamp;
    String wxSign;
    /**
     * True when the "is_confirm" extra is not empty, which gives the confirm-order title.
     * onWxPaySuccess sets it back to false.
     */
    boolean isConfirmOrder;
    OrderPopupDialog payDialog;
    /**
     * Amount still to pay: actualPrice minus couponMoney when a coupon applies. It is shown as the
     * actual payment, passed to the payment picker and used as the refund amount for product
     * orders.
     */
    double payableAmount;
    double actualPrice;
    long payOverTime = -1L;
    boolean isFromMyOrder;
    private String barCode;
    double couponMoney;
    boolean isFromProduct;
    private String couponName;
    private boolean flagT;
    boolean showTip;
    private boolean isUsed;
    private Integer availableCouponCount;
    private int gymOrderUnpayType;
    private String fromProductTag;
    private String fromGymTag;
    boolean isFromGym;
    private CouponSelector couponHelper;
    /**
     * Set to true only in bindOrderInfo, for a paid order that carries a card. Nothing here sets
     * it back to false, so it stays true across reloads.
     */
    boolean cardDiscountApplied;


    private boolean canRefund;
    /**
     * True only for refundable venue orders. It decides whether openRefundRule opens the rule
     * page.
     */
    private boolean refundSupported;
    private ArrayList<Integer> availableCoupons;

    private boolean isUnpaid;
    public boolean isProductOrder;
    private boolean isPaid;

    public ArrayList<HVVenueOrderFieldBean> orderFields;
    public RefundCalculator priceCalculator;
    public ArrayList<HVRefundConfigBean> refundConfigs;
    RefundDialog refundDialog;
    /**
     * 订单详情
     */
    HVMyOrderInfoBean orderInfo;

    /**
     * Registered for screen on and off in initData and unregistered in onDestroy.
     */
    private final BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);

    /**
     * Passed to RefundDialog when the dialog is first built.
     */
    private Handler refundHandler = new Handler();

    /**
     * Set in onStop when the app has gone to the background. onResume reads it to decide whether
     * to reload the order.
     */
    private boolean wasBackgrounded;

    private boolean hasCoupon;
    private HVCardBean cardBean;

    /**
     * Keeps a reload of an unpaid order from queuing a second countdown message.
     */
    boolean countdownStarted;

    private IWXAPI wxApi;

    String orderRemark;

    /**
     * Picks the payment channel: true means Alipay and false means WeChat Pay. payNow and
     * queryPayStatus both read it, so the status query asks about the same channel that was used
     * to pay.
     */
    boolean isConfirmFlag = true;

    private String wxAppId = "YOUR_WECHAT_APP_ID";

    private String venueId = "";
    /**
     * Refund amount in fen (cents) that submitRefund computes and sends.
     */
    private Integer payAmountFen;


    /**
     * Receives MSG_COUNTDOWN. onWxPaySuccess and onDestroy clear all of its pending messages.
     */
    public Handler timerHandler = new OrderDetailHandler(this);

    /**
     * Shows the loading dialog and asks the server for the trade state on the channel chosen by
     * isConfirmFlag. comeFromMyCard calls it when the "wx_pay_success" message arrives.
     */
    final void queryPayStatus() {
        loadingDialog.show();
        PayApi.tradeQuery(this, orderId, isConfirmFlag ? PayChannel.Alipay : PayChannel.Wechatpay, false, new PaySuccessCallback(this));
    }

    /**
     * Builds the result popup on every call but shows it only while the activity is not finishing.
     * Its listeners are set either way.
     */
    final void showWxPayFail() {
        payDialog = new OrderPopupDialog(OrderDetailActivity.this);
        if (!OrderDetailActivity.this.isFinishing()) {
            payDialog.show();
        }
        payDialog.setPositiveListener(new ShowDialogClickListener(this));
        payDialog.setNegativeListener(new PopupHideClickListener(this));
    }

    /**
     * Posts a refresh to the my-orders list only when this screen was opened from that list. It
     * then clears isConfirmOrder and the countdown messages so a timeout does not fire after
     * payment.
     */
    final void onWxPaySuccess() {
        if (isFromMyOrder) {
            EventBus.getDefault().post(new EventMessage("refresh_my_order", null));
        }
        isConfirmOrder = false;
        timerHandler.removeCallbacksAndMessages(null);
        payDialog = new OrderPopupDialog(OrderDetailActivity.this);
        if (!OrderDetailActivity.this.isFinishing()) {
            payDialog.showSuccess();
        }
        payDialog.setPositiveListener(new OrderDetailNavClickListener(this));
        payDialog.setNegativeListener(new OrderDetailNavAltClickListener(this));

    }

    /**
     * Single-button reminder dialog whose text says the payment timed out.
     */
    final void showPayTimeoutDialog() {
        final ContactDialog dialog = DialogHelper.showDialog(this, getSupportFragmentManager(), getString(R.string.str_order_remind), "支付超时");
        dialog.hideNegative();
        dialog.setPositiveListener(new ConfirmBackClickListener(this, dialog));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        // Registration paired with the unregister call in onDestroy; comeFromMyCard depends on it.
        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        couponHelper = CouponSelector.getInstance();
        if (extras != null) {
            // Each key falls back to "" or -1, so a missing extra leaves the matching flag false.
            // For example, no "product_tag" gives -1, which makes the order a venue order.
            orderId = extras.getString("gym_order_id", "");
            String paySource = extras.getString("is_confirm", "");
            String myOrderTag = extras.getString("form_my_order", "");
            int productTag = extras.getInt("product_tag", -1);
            fromProductTag = extras.getString("from_product", "");

            fromGymTag = extras.getString("from_gym", "");

            gymOrderUnpayType = extras.getInt("gym_order_unpay_type", -1);

            isConfirmOrder = !StringUtils.isEmpty(paySource);
            // Only the value 2 marks a product order. Any other value, including the default -1,
            // loads the order as a venue order.
            isProductOrder = productTag == ORDER_TYPE_PRODUCT;
            isFromMyOrder = myOrderTag.equals("form_my_order");
            isFromProduct = fromProductTag.equals("from_product");
            isFromGym = fromGymTag.equals("from_gym");
        }
        showLoadingDialog(getString(R.string.str_loading), true);

        // The right-hand title button goes through onClick(View) under the R.id.tv_right case.
        mBtnAction = titleBar.getRightText();
        mBtnAction.setVisibility(View.VISIBLE);
        mBtnAction.setOnClickListener(this);

        // The title depends on isConfirmOrder, so the extras must be read before this line.
        setTitle(isConfirmOrder ? getString(R.string.str_confirm_order) : getString(R.string.str_order_detail));
        initLeftAction();
        initExtras();

        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        // Registers the app id with the WeChat SDK before sendWxPayRequest can send any PayReq.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Shared refund calculator. bindRefundConfigs configures it each time an order is bound.
        priceCalculator = RefundCalculator.getInstance();
    }

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
    }

    @Override
    protected void initData() {
        // Screen on and off broadcasts go to screenReceiver for as long as the activity is alive.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);

        registerReceiver(screenReceiver, filter);

        mRlCode.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        loadOrderDetail();
    }

    final void loadOrderDetail() {
        loadingDialog.show();
        // The source type must match the order kind, or the server would look up the id as the
        // wrong kind of order.
        OrderApi.getOrderInfo(this, isProductOrder ? SourceType.Product : SourceType.Venue, orderId, false, new OrderInfoCallback(this));
    }

    /**
     * Sets every view and flag from one server response, and runs again on each reload. The steps
     * run in this order: status flags, visibility, prices and coupon, refund button, order rows,
     * barcode style, then refund rules.
     */
    void bindOrderInfo(final HVMyOrderInfoBean orderBean) {

        availableCoupons = orderBean.availableCouponList;

        final int orderStatus = orderBean.getOrderState().code;
        venueId = orderBean.getVenueId();

        String statusText = OrderHelper.getStatusText(orderStatus);

        // isUnpaid and isPaid come from the same state, so both are false for other states such as
        // used or finished.
        isUnpaid = orderBean.getOrderState() == OrderStatus.Nopay;
        barCode = orderBean.getBarCode();
        mTvCodeStr.setText(StringUtils.formatBarCode(barCode));

        payOverTime = orderBean.getPayOverTime();

        mTvOrderGymName.setText(orderBean.getVenueName());
        mTvProjectName.setText(orderBean.getProjectName());

        isPaid = orderBean.getOrderState() == OrderStatus.Paid;

        if (!isUnpaid) {
            mTvLaveTime.setText(statusText);
            mIvDiscountGo.setVisibility(View.GONE);
        } else {
            mIvDiscountGo.setVisibility(View.VISIBLE);
        }

        if (isPaid) {
            mLlTruePay.setVisibility(View.GONE);
            mRlCard.setVisibility(View.VISIBLE);
        } else {
            mLlTruePay.setVisibility(View.VISIBLE);
            mRlCard.setVisibility(View.VISIBLE);
        }

        // Only the first unpaid bind starts the countdown; countdownStarted blocks any later one.
        if (isUnpaid) {
            if (!countdownStarted) {
                timerHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                countdownStarted = true;
            }

            // On the confirm page of an unpaid order, the cancel button and the order-number block
            // are hidden, so leaving goes through the back-key cancel dialog instead.
            if (isConfirmOrder) {
                mBtnAction.setVisibility(View.GONE);
                mLlOrderNumber.setVisibility(View.GONE);
            } else {
                mLlOrderNumber.setVisibility(View.VISIBLE);
            }
            mRlDetailActualPrice.setVisibility(View.GONE);
            mViewDetailActualPrice.setVisibility(View.GONE);

        } else {
            mLlTruePay.setVisibility(View.GONE);
            mBtnAction.setVisibility(View.VISIBLE);
            mRlDetailActualPrice.setVisibility(View.VISIBLE);
            mViewDetailActualPrice.setVisibility(View.VISIBLE);
            mLlOrderNumber.setVisibility(View.VISIBLE);
        }

        orderFields = orderBean.getOrderField();
        final HVProductOrderFieldBean orderProduct = orderBean.getOrderProduct();
        final int orderType = orderBean.getOrderType().code;
        // Clears the order rows so that a reload does not add them a second time.
        mLlOrderDetailAdd.removeAllViews();
        canRefund = orderBean.getCanRefund();

        // A paid order shows the refund button only when the server allows refunds.
        if (isPaid) {
            mBtnAction.setVisibility(canRefund ? View.VISIBLE : View.GONE);
        }

        mBtnAction.setText(isPaid ? "退款" : "取消订单");

        mTvCreateTime.setText(String.format(getResources().getString(R.string.str_order_create_time), DateFormatter.formatDateTime(orderBean.getCreateTime())));
        mTvOrderId.setText(String.format(getResources().getString(R.string.str_order_id), orderBean.getOrderId()));
        mTvPayWay.setText(String.format(getResources().getString(R.string.str_pay_way), OrderHelper.getPayTypeText(orderBean.payWay)));

        actualPrice = orderBean.getActualPrice();


        HVOrderCardBean card = orderBean.getCard();

        if (isPaid && !StringUtils.isEmpty(card)) {
            cardDiscountApplied = true;
        }

        // Resets the amount to actualPrice before any coupon applies. For example, an actualPrice
        // of 50 with a card worth 10 gives 40 after updateDiscount(true). With no card it stays
        // 50.
        payableAmount = actualPrice;
        /*
        卡券
        */
        if (!StringUtils.isEmpty(card)) {
            hasCoupon = true;
            couponName = card.getCouponName();
            mTvCardName.setText(couponName);
            couponMoney = card.getCouponMoney();
            // Kept so that goMyCard can preselect the coupon now on the order.
            couponUserId = card.getCouponUserId();
            updateDiscount(true);
        } else {
            hasCoupon = false;
            couponMoney = 0;
        }

        // For a paid order with a card, the refund button is hidden when the calculator returns -1
        // or 0, which means there is nothing to refund.
        if (cardDiscountApplied) {
            double totalRefund = priceCalculator.calculateTotalRefund(orderFields, payableAmount, DateFormatter.getCurrentTime());
            if (totalRefund == -1 || totalRefund == 0) {
                mBtnAction.setVisibility(View.GONE);
            }
        }

        bindOrderItems(orderType, orderProduct);

        // With no card, an unpaid order shows how many coupons it could use. Any other order shows
        // "none" in grey.
        if (isUnpaid && StringUtils.isEmpty(card)) {
            availableCouponCount = orderBean.getAvailableCouponCount();
            OrderHelper.showAvailableCount(OrderDetailActivity.this, availableCouponCount, mTvConfirmDiscount);

        } else if (!isUnpaid && StringUtils.isEmpty(card)) {
            mTvConfirmDiscount.setText("无");
            mTvConfirmDiscount.setTextColor(getResources().getColor(R.color.c_999999));
        }

        // A used barcode is struck through and greyed out, and a tap on it only shows a toast in
        // onClick.
        isUsed = (orderBean.getOrderState() == OrderStatus.Used);
        if (isUsed) {
            mTvCodeStr.setPaintFlags(mTvCodeStr.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTvCodeStr.setTextColor(getResources().getColor(R.color.c_999999));
            mIvCode.setImageResource(R.mipmap.icon_refund_press);
        } else {
            mTvCodeStr.setTextColor(getResources().getColor(R.color.c_FF9D0A));
            mIvCode.setImageResource(R.mipmap.icon_refund_normal);
        }

        // Finished orders hide the action button whatever was decided above.
        if (OrderHelper.isOrderFinished(orderStatus)) {
            mBtnAction.setVisibility(View.GONE);
            mRlCard.setVisibility(View.VISIBLE);
        }

        // Must run before setRefundText, which reads the refundConfigs set here.
        bindRefundConfigs(orderBean);

        setRefundText(mTvRevertRule, mIvRevertIcon, isProductOrder);

        OrderHelper.setRefundVisibility(orderStatus, mRlCode, mTvPayWay);


    }

    //退款规则
    public void setRefundText(TextView tv, ImageView imageView, boolean isProductOrder) {
        if (!canRefund) {
            tv.setText("不支持退款");
            imageView.setVisibility(View.GONE);
            refundSupported = false;
        } else {
            if (isProductOrder) {
                refundSupported = false;
                if (canRefund && isPaid) {
                    tv.setText("支持退款");
                }
                imageView.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(refundConfigs)) {
                    tv.setText("支持退款");
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    HVRefundConfigBean hvRefundConfigBean = refundConfigs.get(0);
                    OrderHelper.showRefundHint(hvRefundConfigBean, tv);
                    imageView.setVisibility(View.VISIBLE);
                }
                refundSupported = true;
            }
        }
    }

    /**
     * Gives the calculator both the server timestamp and the current local time along with the
     * configs, so refund amounts can be worked out against the server clock.
     */
    private void bindRefundConfigs(final HVMyOrderInfoBean orderBean) {
        final int serverTs = orderBean.getServerTS();
        final int dateTs = DateFormatter.getCurrentTime();

        refundConfigs = orderBean.getRefundConfigs();

        priceCalculator.setConfig(serverTs, dateTs, refundConfigs);
    }

    /**
     * Builds one row for each venue field, or one row for the product, and then the price lines.
     * It returns early, with no price lines set, when the matching list or product is empty.
     */
    private void bindOrderItems(final int orderType, final HVProductOrderFieldBean orderProduct) {

        // True only for a paid order with a card. It chooses whether the paid amount shown has the
        // coupon taken off.
        final boolean cardApplied = isPaid && cardDiscountApplied;

        if (ORDER_TYPE_VENUE == orderType) {
            if (StringUtils.isEmpty(orderFields)) {
                return;
            }
            List<Boolean> seatRefundable = new ArrayList<>();

            for (HVVenueOrderFieldBean fieldBean : orderFields) {

                int status = fieldBean.getOrderState().code;
                seatRefundable.add(OrderHelper.isRefundState(status));

                // Each row's text color comes from OrderHelper.applyRefundIcon, which also sets
                // the row's refund icon from the field's state.
                View itemView = LayoutInflater.from(context).inflate(R.layout.order_confirm_item, null, false);
                TextView priceTv = (TextView) itemView.findViewById(R.id.tv_order_single_price);

                TextView weekTv = (TextView) itemView.findViewById(R.id.tv_order_week);
                TextView dateTv = (TextView) itemView.findViewById(R.id.tv_order_date);
                TextView timeTv = (TextView) itemView.findViewById(R.id.tv_order_time);

                ImageView refundIcon = (ImageView) itemView.findViewById(R.id.iv_baking);
                TextView fieldNameView = (TextView) itemView.findViewById(R.id.tv_field_name);
                fieldNameView.setText(fieldBean.getFieldName());

                int textColorId = OrderHelper.applyRefundIcon(refundIcon, status);

                weekTv.setText(DateFormatter.formatWeek(fieldBean.getStartTime()));
                weekTv.setTextColor(getResources().getColor(textColorId));

                dateTv.setText(DateFormatter.formatDate(fieldBean.getStartTime()));
                dateTv.setTextColor(getResources().getColor(textColorId));

                timeTv.setText(DateFormatter.formatTime(fieldBean.getStartTime()) + "-" + DateFormatter.formatTime(fieldBean.getEndTime()));
                timeTv.setTextColor(getResources().getColor(textColorId));

                priceTv.setText(PriceFormatter.formatPrice(context, fieldBean.getPrice(), R.dimen.price_text_size_15, R.dimen.price_text_size_13, true));
                priceTv.setTextColor(getResources().getColor(textColorId));

                mLlOrderDetailAdd.addView(itemView);

            }

            // Running updateDiscount again gives the same result as in bindOrderInfo. With no
            // coupon, couponMoney is 0, so payableAmount does not change.
            updateDiscount(hasCoupon);

        } else if (ORDER_TYPE_PRODUCT == orderType) {
            if (StringUtils.isEmpty(orderProduct)) {
                return;
            }

            int status = orderProduct.getOrderState().code;
            View itemView = LayoutInflater.from(context).inflate(R.layout.order_detail_product, null, false);
            TextView productName = (TextView) itemView.findViewById(R.id.tv_product_name);
            TextView productNum = (TextView) itemView.findViewById(R.id.tv_product_num);
            TextView productPrice = (TextView) itemView.findViewById(R.id.tv_product_price);
            TextView tvDiscount = (TextView) itemView.findViewById(R.id.tv_card_discout);
            TextView cardName = (TextView) itemView.findViewById(R.id.tv_card_name);
            ImageView ivBaking = (ImageView) itemView.findViewById(R.id.iv_baking);

            //折扣和卡券不显示
            tvDiscount.setVisibility(View.GONE);
            cardName.setVisibility(View.GONE);
            boolean isRefundableState = OrderHelper.isRefundState(status);
            int salesState = OrderHelper.applyRefundIcon(ivBaking, status);

            double price = orderProduct.getPrice();
            double number = orderProduct.getNumber();

            productName.setText(orderProduct.getProductTypeName());
            // The product quantity is shown as "x" followed by the number, for example "x2".
            productNum.setText("x" + orderProduct.getNumber());
            PriceFormatter.setPriceText(context, PriceFormatter.format(Double.valueOf(price)), productPrice, 13, 10);

            mLlOrderDetailAdd.addView(itemView);

            mTvProjectName.setText(orderProduct.getProductName());

            updateDiscount(hasCoupon);

        }

        // Shows what was actually paid. For example, 50 with a coupon of 10 shows 40, while the
        // order price below still shows 50.
        if (cardApplied) {
            mTvDetailActualPrice.setText(PriceFormatter.formatPrice(context, actualPrice - couponMoney, R.dimen.price_text_size_15, R.dimen.price_text_size_13, true));
        } else {
            mTvDetailActualPrice.setText(PriceFormatter.formatPrice(context, actualPrice, R.dimen.price_text_size_15, R.dimen.price_text_size_13, true));
        }
        mTvOrderPrice.setText(PriceFormatter.formatPrice(context, actualPrice, R.dimen.price_text_size_15, R.dimen.price_text_size_13, true));

    }

    @Override
    protected void onDestroy() {
        // Clears pending countdown messages and drops the EventBus and receiver registrations made
        // in initView and initData.
        super.onDestroy();

        timerHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(screenReceiver);
    }


    Integer couponUserId;

    /**
     * ButterKnife binds this to iv_back. It opens the payment method picker.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        showPayTimeoutDialogPicker();
    }

    @OnClick(R.id.tv_revert_rule)
    public void onRevertClick() {
        openRefundRule();
    }


    /**
     * Does nothing unless setRefundText marked the order as refund-supported. Otherwise it opens a
     * web page with the refund configs passed as a serializable extra.
     */
    public void openRefundRule() {
        if (refundSupported) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("go_rule_detail", true);
            bundle.putString("title", "退款详情");
            bundle.putString("url", "https://h5.gymapp.example/view/rule.html");
            bundle.putSerializable("webview_configs_list", refundConfigs);
            openActivityWithBundle(WebViewActivity.class, bundle, false);
        }
    }


    /**
     * Shows payableAmount and preselects the channel that isConfirmFlag holds.
     * PaymentTypeSelectListener handles the user's choice.
     */
    final void showPayTimeoutDialogPicker() {
        final PaymentDialog paymentDialog = new PaymentDialog(context, R.style.BottomToTopAnim, PriceFormatter.format(Double.valueOf(payableAmount)));
        paymentDialog.setOptionOneSelected(isConfirmFlag);
        paymentDialog.setCallback(new PaymentTypeSelectListener(this));
        paymentDialog.show();
    }

    /**
     * 场馆详情
     */
    @OnClick(R.id.ll_order_detail_add)
    public void go_gym_detail() {
        // Does nothing on the confirm page of an unpaid order, or when the venue id or orderInfo
        // is empty.
        if ((isUnpaid && isConfirmOrder) || StringUtils.isEmpty(venueId) || StringUtils.isEmpty(orderInfo)) {
            return;
        }

        // Opens the venue page only when the venue is still listed. Otherwise it shows a toast
        // saying the venue has been taken down.
        if (orderInfo.getVenueState()) {
            Intent intent = new Intent(this, GymDetailActivity.class);
            intent.putExtra("venueId", venueId);
            startActivity(intent);

        } else {
            AppLogger.show(context, "该场馆已下架");
        }

    }

    /**
     * The loading dialog stays up during the signing request. The channel is whatever
     * isConfirmFlag holds at this moment.
     */
    final void payNow() {
        loadingDialog.show();
        if (isConfirmFlag) {
            payAlipay();
        } else {
            payWechat();
        }
    }

    /**
     * 微信支付
     */
    private void payWechat() {
        // Asks the server for a WeChat prepay signature, with a target type that matches the order
        // kind. PrepaySignCallback handles the reply.
        PayApi.getSign(this,
                orderId,
                PayChannel.Wechatpay,
                (isProductOrder ? TargetType.Product : TargetType.Field),
                false,
                null,
                false,
                new PrepaySignCallback(this));
    }

    /**
     * Same request for Alipay, answered by OrderPayCallback.
     */
    private void payAlipay() {
        PayApi.sign(this,
                orderId,
                PayChannel.Alipay,
                (isProductOrder ? TargetType.Product : TargetType.Field),
                false,
                null,
                false,
                new OrderPayCallback(this));
    }

    /**
     * Runs AlipayRunnable on a new background thread rather than on the UI thread.
     */
    final void startPollThread() {
        AlipayRunnable runnable = new AlipayRunnable(this);
        new Thread(runnable).start();
    }

    /**
     * Sends taps on the title bar's back image to onClick(View), if the title bar has one.
     */
    private void initLeftAction() {
        final View leftView = titleBar.getBackImage();
        if (leftView != null) {
            leftView.setOnClickListener(this);

        }
    }

    /**
     * The right-hand title button refunds a paid order and cancels any other. Back asks for
     * confirmation only on the confirm page of an unpaid order. Tapping the barcode opens the QR
     * screen unless the code is used.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                if (isPaid) {
                    if (!isProductOrder) {
                        final ArrayList<HVVenueOrderFieldBean> orderFieldBeans = orderFields;
                        // For venue orders, only fields that can still be refunded reach the
                        // refund dialog.
                        ArrayList<HVVenueOrderFieldBean> refundable = filterRefundable(orderFieldBeans);
                        showRefundDialog(refundable);
                    } else {
                        showRefundConfirm();
                    }
                } else {
                    showCancelDialog(true);
                }
                break;
            case R.id.iv_back:
                if (isConfirmOrder && isUnpaid) {
                    showCancelDialog(false);
                } else {
                    onBackPressed();
                }
                break;

            case R.id.rl_code:
                if (isUsed) {
                    AppLogger.show(context, "您已使用该条码");
                } else {
                    AnalyticsTracker.trackEvent(context, AnalyticsTracker.orderDetailCodeClick);
                    Bundle bundle = new Bundle();
                    bundle.putString("mBarCode", barCode);
                    openActivityWithBundle(QRCodeActivity.class, bundle, false);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Keeps a field only when OrderHelper.isWechatPay accepts its state and the calculator's
     * refund for it, at the current time, is neither -1 nor 0. For example, a field whose refund
     * works out to 0 is dropped.
     */
    private ArrayList<HVVenueOrderFieldBean> filterRefundable(ArrayList<HVVenueOrderFieldBean> fields) {
        ArrayList<HVVenueOrderFieldBean> beans = new ArrayList<>();
        for (HVVenueOrderFieldBean bean : fields) {
            int status = bean.getOrderState().code;
            boolean usedWx = OrderHelper.isWechatPay(status);
            int serverTs = DateFormatter.getCurrentTime();
            double totalRefund = priceCalculator.calculateRefund(bean, serverTs);
            boolean de = (totalRefund != -1 && totalRefund != 0);
            if (usedWx && de) {
                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * Confirmation dialog for refunding a product order. OrderConfirmClickListener handles the
     * confirm button.
     */
    private void showRefundConfirm() {
        final ContactDialog dialog = DialogHelper.showDialog(this,
                getSupportFragmentManager(),
                getString(R.string.str_order_remind),
                getString(R.string.str_order_refund),
                getResources().getString(R.string.submit),
                getResources().getString(R.string.cancel));

        dialog.setPositiveListener(new OrderConfirmClickListener(this, dialog));
        dialog.setNegativeListener(new DialogDismissClickListener(this, dialog));
    }

    /**
     * Shows a toast and stops when no field is refundable and no card discount applies. The dialog
     * is built on first use and then reused. With a card discount it shows the price breakdown and
     * the total refund for all fields. The field list is set after show().
     */
    private void showRefundDialog(ArrayList<HVVenueOrderFieldBean> orders) {
        if (StringUtils.isEmpty(orders) && !cardDiscountApplied) {
            AppLogger.show(context, "已无可退款的项目");
            return;
        }
        if (refundDialog == null) {
            refundDialog = new RefundDialog(context, R.style.BottomToTopAnim, refundHandler);
        }

        //对折扣的判断
        refundDialog.setPartialRefund(cardDiscountApplied);
        if (cardDiscountApplied) {
            refundDialog.setPriceInfo(payableAmount, couponMoney, actualPrice);

            double refundPrice = priceCalculator.calculateTotalRefund(orderFields, payableAmount, DateFormatter.getCurrentTime());
            refundDialog.setRevertAmount(refundPrice);
        }

        refundDialog.show();
        refundDialog.setOrderFields(orders);

    }

    /**
     * requestRefund only picks the message text. Both dialogs offer "cancel order" and "keep
     * order".
     */
    private void showCancelDialog(boolean requestRefund) {
        final String dialogTitle = getString(R.string.str_order_remind);
        String dialogText = requestRefund ? getString(R.string.order_do_cancel) : getString(R.string.order_back_remind);

        final ContactDialog orderDialog = DialogHelper.showDialog(this, getSupportFragmentManager(),
                dialogTitle,
                dialogText,
                "取消订单",
                "保留订单");

        orderDialog.setPositiveListener(new DialogReloadClickListener(this, orderDialog));
        orderDialog.setNegativeListener(new DialogBackClickListener(this, orderDialog));
    }

    /**
     * Asks the server to cancel the whole order, with the source type matching the order kind.
     * OrderCloseCallback handles the reply.
     */
    final void cancelRefundRequest() {
        OrderApi.cancelOrder(this,
                isProductOrder ? SourceType.Product : SourceType.Venue,
                orderId,
                false,
                new OrderCloseCallback(this));

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Handles only the first back press, with repeat count 0, and consumes it. On an unpaid
        // confirm page it asks before leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isConfirmOrder && isUnpaid) {
                showCancelDialog(false);
            } else {
                onBackPressed();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Acts on the message key. A chosen coupon is applied, selected seats are refunded, WeChat
     * success starts a status query, and WeChat failure shows the retry popup. Any other key is
     * ignored.
     */
    @Subscribe
    public void comeFromMyCard(EventMessage msg) {
        if ("come_back_confirm".equals(msg.getKey())) {
            cardBean = (HVCardBean) msg.getData();
            Logger.d("isNll=" + StringUtils.isEmpty(cardBean));
            applyCoupon(cardBean);
        } else if ("seat_refund".equals(msg.getKey())) {
            // Refunds the selected seats by their field order ids. cardDiscountApplied decides
            // between a whole-field and a sub-field refund.
            List<HVVenueOrderFieldBean> arrays = (List<HVVenueOrderFieldBean>) msg.getData();
            ArrayList<String> refundIds = new ArrayList<String>();
            for (HVVenueOrderFieldBean orders : arrays) {
                refundIds.add(orders.getFieldOrderId());
            }

            submitRefund(false, cardDiscountApplied, refundIds);
        } else if ("wx_pay_success".equals(msg.getKey())) {
            queryPayStatus();
        } else if ("wx_pay_FAIL".equals(msg.getKey())) {
            showWxPayFail();
        }
    }

    /**
     * With a coupon, it shows the discount and sets payableAmount to actualPrice minus
     * couponMoney. Without one, it clears the discount text and adds couponMoney back. For
     * example, 50 and 10 give 40, and removing the coupon then gives 50 again if couponMoney is
     * still 10.
     */
    void updateDiscount(boolean hasCoupon) {
        if (hasCoupon) {
            mTvConfirmDiscount.setText(new SpannableStringBuilder("-").append(PriceFormatter.formatPrice(context, couponMoney, R.dimen.price_text_size_15, R.dimen.price_text_size_13, true)));
            payableAmount = actualPrice - couponMoney;
        } else {
            mTvConfirmDiscount.setText("");
            payableAmount += couponMoney;
        }

        mTvActualPrice.setText(new SpannableStringBuilder("实际支付：").append(PriceFormatter.formatPrice(context, payableAmount, R.dimen.price_text_size_21, R.dimen.price_text_size_18, true)));
    }

    /**
     * Only an unpaid order can change its coupon. The coupon screen gets the order, the coupon now
     * applied if there is one, and the ids of the coupons it may use.
     */
    @OnClick(R.id.ll_true_pay)
    public void goMyCard() {

        if (!isUnpaid) {
            return;
        } else {
            AnalyticsTracker.trackEvent(context, AnalyticsTracker.orderDetailCardClick);
            Bundle bundle = new Bundle();
            bundle.putString("my_card", "my_card");
            bundle.putSerializable("order_detail", orderInfo);
            if (!StringUtils.isEmpty(couponUserId)) {
                bundle.putInt("couponId", couponUserId);
            }
            bundle.putSerializable("key_available_coupon_list", availableCoupons);

            openActivityWithBundle(MyCouponActivityNew.class, bundle, false);
        }


    }

    /**
     * Converts yuan to fen by multiplying by 100 and truncating with the int cast, so 40.5 becomes
     * 4050. A product refund sends payableAmount. A venue refund sends the total from
     * refundDialog, which must already have been built by showRefundDialog.
     */
    public void submitRefund(final boolean productOrder, boolean isPartial, ArrayList<String> productIds) {

        loadingDialog.show();
        payAmountFen = (int) ((productOrder ? payableAmount : refundDialog.totalRefund) * 100);
        // A product refund uses the Product level. A venue refund uses Field when the refund is
        // partial and Subfield otherwise.
        PayApi.applyRefund(this,
                orderId,
                (productOrder ? CategoryLevel.Product : (isPartial ? CategoryLevel.Field : CategoryLevel.Subfield)),
                productIds,
                payAmountFen,
                false,
                new OrderActionCallback(this, productOrder));
    }


    /**
     * A null or empty bean removes the coupon: the ids and the amount are sent as null and
     * CouponCallback is told nothing is used. Otherwise it sends the coupon ids and the discount
     * that couponHelper works out for this order.
     */
    public void applyCoupon(HVCardBean bean) {
        Integer userCouponId = null;
        Double demoAmount = null;
        String couponId = null;

        boolean used = !StringUtils.isEmpty(bean);
        if (used) {
            couponId = bean.getCouponId();
            demoAmount = couponHelper.calculateDiscount(bean, orderInfo);
            userCouponId = bean.couponUserId;
        }

        loadingDialog.show();
        OrderApi.updateOrderCouponInfo(this,
                orderId,
                userCouponId,
                couponId,
                demoAmount,
                false,
                new CouponCallback(this, used));
    }


    /**
     * Reloads the order after the app comes back from the background, because payment or refund
     * state may have changed meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!ForegroundChecker.isBackground(this) && wasBackgrounded) {
            loadOrderDetail();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();


        // The flag is written on every stop, so it only reflects the most recent time the activity
        // left the screen.
        if (ForegroundChecker.isBackground(this)) {
            wasBackgrounded = true;
        } else {
            wasBackgrounded = false;
        }

    }

    /**
     * Sends the signed parameters to the WeChat app. wxApi must already be registered by initView.
     */
    final void sendWxPayRequest() {
        //发送微信支付请求
        PayReq req = new PayReq();
        req.appId = wxAppIdParam;
        req.partnerId = wxPartnerId;
        req.prepayId = wxPrepayId;
        req.packageValue = wxPackageValue;
        req.nonceStr = wxNonceStr;
        req.timeStamp = wxTimeStamp;
        req.sign = wxSign;

        wxApi.sendReq(req);
    }

}
