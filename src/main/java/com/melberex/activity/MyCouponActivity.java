/*
 * Coupon list screen. initView reads the launch extras and sets up the ListView; these are the
 * "my_card" flag, an order, and a coupon id used as the adapter keyword. initData shows the
 * loading dialog and requests the card list through UserApi, and the add button redeems a typed
 * code. When the screen is opened from ConfirmActivity with the card flag, tapping a usable card
 * posts a "come_back_confirm" EventMessage and closes it. The empty view's retry runs the list
 * request again.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.okhttp.beans.HVCardBean;
import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.utils.toast.ToastUtils;
import com.melberex.R;
import com.melberex.adapter.MyCouponAdapter;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.AnalyticsTracker;
import com.melberex.helper.NavigationBarHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import util.StringUtils;
import weight.CommonEmptyView;
import weight.EventMessage;

public class MyCouponActivity extends MyAutoLayoutActivity implements AdapterView.OnItemClickListener,
        CommonEmptyView.UpdateClickListener {

    ArrayList<HVCardBean> cardList = new ArrayList<>();
    MyCouponAdapter adapter;
    /**
     * True only when the "my_card" extra is non-empty; onItemClick needs it before any selection
     * is posted.
     */
    boolean hasCardCode;
    /**
     * Once set, insertHistoryCard adds no more headers for the life of this activity.
     */
    boolean headerAdded;
    HVMyOrderInfoBean orderInfo;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.et_kouling)
    EditText etKouling;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.search_empty)
    CommonEmptyView searchEmpty;

    private String couponId;
    private String myCardCode = "";

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initView() {
        searchEmpty.setUpDateClick(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            myCardCode = bundle.getString("my_card");
            hasCardCode = !StringUtils.isEmpty((Object)myCardCode);
            // The order passed in through "order_detail", read as a Serializable.
            orderInfo = (HVMyOrderInfoBean) bundle.getSerializable("order_detail");
            couponId = bundle.getString("couponId");
        }
        initLoadingDialog("加载中",true);
        setTitleText("我的卡券");
        initTitleBar();
        adapter = new MyCouponAdapter(cardList, context);
        adapter.setKeyword(couponId);
        // One blank View serves as both header and footer. With a header present, ListView wraps
        // the adapter and click positions count the header.
        View view = new View(context);
        listview.addHeaderView(view, null, true);
        listview.addFooterView(view, null, true);
        listview.setHeaderDividersEnabled(true);
        listview.setFooterDividersEnabled(true);
        listview.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        listview.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        loadingDialog.show();
        requestCardList();
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        requestByCode();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The wrapping adapter reports -1 for header and footer rows. Otherwise the id from
        // MyCouponAdapter is used as the index into cardList.
        int selectPosition = (int) parent.getAdapter().getItemId(position);
        if (-1 != selectPosition) {
            HVCardBean cardBean = cardList.get(selectPosition);
            // Taps do nothing unless the card is usable and the screen was opened with the card
            // extra.
            if (cardBean.getIsUseAble() && hasCardCode) {
                if (cardBean.getIsSelcted()) {//如果该卡券是选中的,再次点击表示要中销
                    EventBus.getDefault().post(new EventMessage("come_back_confirm", null));
                } else {//否则,肯定是启用卡券的
                    EventBus.getDefault().post(new EventMessage("come_back_confirm", cardBean));
                }
                // A subscriber with the default thread mode, such as
                // ConfirmActivity.comeFromMyCard, receives the event synchronously before this
                // screen closes.
                onBackPressed();
            }
        }
    }

    /**
     * 获取卡券列表
     */
    final void requestCardList() {
        // The reply goes to a CardListCallback holding this activity.
        UserApi.getCardList(this, "", false, new CardListCallback(this));
    }

    /**
     * 在第一张不可用的卡券前插入历史记录标题
     */
    void insertHistoryCard(ArrayList<HVCardBean> list){
        // size() is read on every pass, so the inserted header is counted. For example, work codes
        // [0, 0, 2, 3] become [0, 0, header, 2, 3], and an empty list is left unchanged.
        for (int i = 0; i < list.size(); i++) {
            // Matches the first card whose getIsWork().code is non-zero, and only while no header
            // has been added yet.
            if (list.get(i).getIsWork().code != 0 && !headerAdded){
                HVCardBean historyHeader = new HVCardBean();
                historyHeader.setIsHaveHistory(true);
                list.add(i,historyHeader);
                headerAdded = true;
            }
        }
    }

    /**
     * 根据口令兑换卡券
     */
    private void requestByCode() {
        // The input is trimmed, so a code of only spaces counts as empty and shows a toast without
        // any request.
        String kl = etKouling.getText().toString().trim();
        if (StringUtils.isEmpty(kl)) {
            ToastUtils.show(context, "请输入口令");
            return;
        }
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("keyword", kl);
        // Records the add click with the typed code under "keyword".
        AnalyticsTracker.trackEventWithParams(context, AnalyticsTracker.myCardAddClick, paramMap);
        loadingDialog.show();
        // The dialog is shown before the request, and CouponCodeCallback handles the reply.
        UserApi.addUserCard(this, kl, false, new CouponCodeCallback(this));
    }

    @Override
    public void onUpdateClick() {
        loadingDialog.show();
        requestCardList();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // checkTouchEvent sees every touch first, and the normal dispatch result is returned
        // unchanged.
        checkTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
