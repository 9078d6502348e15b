/*
 * Lists the user's coupons and redeems typed codes. The extras read in initExtras decide the mode.
 * In choose mode, setCouponList narrows the loaded cards through CouponSelector to those usable
 * for the order. Otherwise it keeps every card and adds a history header before the first card
 * that is not available. The adapter's select listener is this activity, so taps arrive in
 * onScrollStateChanged as a list position. The redeem button and the empty view's retry both show
 * the loading dialog before calling UserApi.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVCardBean;
import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.adapter.CouponAdapter;
import com.melberex.base.BaseActivity;
import com.melberex.helper.CouponSelector;
import com.melberex.helper.NavigationBarHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.listeners.RecyclerScrollListener;
import util.StringUtils;
import weight.CommonEmptyView;
import weight.EventMessage;

/**
 * 我的卡券：卡券列表、口令兑换。带 "my_card" 打开时为订单选券：点一张可用的券把它交回订单页并关闭本页，
 * 再点已选中的券表示不再使用。
 */
public class MyCouponActivityNew extends BaseActivity implements RecyclerScrollListener,
        CommonEmptyView.UpdateClickListener {
    @BindView(R.id.et_kouling)
    EditText etKouling;
    @BindView(R.id.rv_coupon_list)
    RecyclerView mRvCouponList;
    @BindView(R.id.ev_coupon)
    CommonEmptyView mEvCoupon;

    CouponAdapter couponAdapter;
    /**
     * This is the list handed to the adapter in initView. setCouponList clears and refills it
     * rather than assigning a new list.
     */
    private ArrayList<HVCardBean> coupons = new ArrayList<>();
    private boolean chooseMode;
    private HVMyOrderInfoBean orderInfo;
    private ArrayList<Integer> availableCoupons;
    /**
     * -1 means no preselected coupon; any other value is passed to
     * CouponSelector.selectCardByUserId.
     */
    private int couponId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon_new;
    }

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default: choose mode off, no order, and couponId
        // -1.
        if (bundle != null) {
            // Choose mode is on when the my_card string is not empty; its content is not read
            // otherwise.
            chooseMode = !StringUtils.isEmpty(bundle.getString("my_card"));
            orderInfo = (HVMyOrderInfoBean) bundle.getSerializable("order_detail");
            availableCoupons = (ArrayList<Integer>) bundle.getSerializable("key_available_coupon_list");
            couponId = bundle.getInt("couponId", -1);
        }
    }

    @Override
    protected void initView() {
        setTitle("我的卡券");
        bindBackButton();
        showLoadingDialog("加载中", true);
        // 选券时按订单算出的可用性显示并可点击，否则按卡券状态显示
        couponAdapter = new CouponAdapter(context, !chooseMode);
        couponAdapter.setCoupons(coupons);
        couponAdapter.setSelectListener(this);
        mRvCouponList.setLayoutManager(new LinearLayoutManager(context));
        mRvCouponList.setAdapter(couponAdapter);
    }

    @Override
    protected void initData() {
        mEvCoupon.setUpDateClick(this);
    }

    @Override
    protected void initListener() {
        loadCouponList();
    }

    final void loadCouponList() {
        // MyCouponDataCallback receives the result.
        UserApi.getCardList(this, "", false, new MyCouponDataCallback(this));
    }

    final void setCouponList(ArrayList<HVCardBean> list) {
        coupons.clear();
        if (chooseMode) {
            CouponSelector selector = CouponSelector.getInstance();
            selector.setOrder(orderInfo, list, availableCoupons);
            list = selector.getUsableCards();
            // A preselected coupon replaces the usable list with whatever selectCardByUserId
            // returns for that id.
            if (couponId != -1) {
                list = selector.selectCardByUserId(couponId);
            }
            coupons.addAll(list);
            // Choose mode returns before the header step, so each row position matches the
            // selector's card at that index.
            return;
        }
        coupons.addAll(list);
        // 在第一张不可用的卡券前插入历史卡券标题
        for (int i = 0; i < coupons.size(); i++) {
            // Example: statuses Available, Available, Used put the header at index 2 and give four
            // rows. If every card is available no header is added, and an empty list skips the
            // loop. break keeps it to a single header.
            if (coupons.get(i).getIsWork() != ApiEnums.CouponStatus.Available) {
                HVCardBean historyHeader = new HVCardBean();
                historyHeader.setIsHaveHistory(true);
                coupons.add(i, historyHeader);
                break;
            }
        }
    }

    /**
     * 口令兑换卡券
     */
    public void onClick() {
        // The code is trimmed, so input made only of spaces counts as empty.
        String code = etKouling.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            AppLogger.show(context, "请输入口令");
            return;
        }
        loadingDialog.show();
        UserApi.addUserCard(this, code, false, new MyCouponAddCallback(this));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int position) {
        // position indexes coupons directly. Outside choose mode the tap is ignored, and so is an
        // unusable card.
        HVCardBean cardBean = coupons.get(position);
        if (chooseMode && cardBean.getIsUseAble()) {
            // 再次点击已选中的卡券表示取消使用
            EventBus.getDefault().post(new EventMessage("come_back_confirm", cardBean.getIsSelcted() ? null : cardBean));
            onBackPressed();
        }
    }

    @Override
    public void onUpdateClick() {
        // Retry from the empty view shows the dialog and requests the same list again.
        loadingDialog.show();
        loadCouponList();
    }
}
