/*
 * Runs the account tab. It shows a signed-in or signed-out header, three counters, a payment
 * countdown line, the app version, an invite entry, and a change-net row that release builds hide.
 * initData sets up the parts that do not depend on the session. initListener registers with
 * EventBus, caches the session singleton and requests the base user info. Each onResume requests
 * the counters again and reapplies the login layout. refreshProfile fills the header from the
 * session's cached user info. showOtherInfo renders the counters and starts the countdown through
 * countdownHandler, which depends on the countdownStarted flag and mLeaveTime; logout and
 * onDestroyView reset these.
 */
package com.melberex.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.InviteConfig;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVUserOtherInfoBean;
import com.melberex.R;
import com.melberex.activity.CollectionActivity;
import com.melberex.activity.MyCouponActivityNew;
import com.melberex.activity.MyInformationActivity;
import com.melberex.activity.MyMessageActivity;
import com.melberex.activity.MyOrderActivity;
import com.melberex.activity.QRCodeActivity;
import com.melberex.activity.ReportActivity;
import com.melberex.activity.WebViewActivity;
import com.melberex.base.BaseFragment;
import com.melberex.helper.DialogHelper;
import com.melberex.helper.SessionManager;
import com.melberex.view.bottomview.ShareDialog;
import image.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import util.SpUtils;
import util.StringUtils;
import weight.ContactDialog;
import weight.EventMessage;

public class MineFragment extends BaseFragment {
    @BindView(R.id.llayout_report)
    LinearLayout llayoutReport;
    @BindView(R.id.llayout_cards)
    LinearLayout llayoutCards;
    @BindView(R.id.llayout_collection)
    LinearLayout llayoutCollection;
    @BindView(R.id.llayout_message)
    LinearLayout llayoutMessage;
    @BindView(R.id.llayout_yaoqing)
    LinearLayout llayoutYaoqing;
    @BindView(R.id.llayout_tomyinformation)
    LinearLayout llayoutTomyinformation;
    @BindView(R.id.llayout_qrcode)
    LinearLayout llayoutQrcode;
    @BindView(R.id.llayout_about)
    LinearLayout llayoutAbout;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;
    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.llayout_exit)
    LinearLayout llayoutExit;
    @BindView(R.id.tv_messagenum)
    TextView tvMessagenum;
    @BindView(R.id.tv_cardsnum)
    TextView tvCardsnum;
    @BindView(R.id.tv_collectsnum)
    TextView tvCollectsnum;
    @BindView(R.id.iv_message_red)
    ImageView ivMessageRed;
    @BindView(R.id.tv_app_id)
    TextView tvAppId;
    @BindView(R.id.tv_pay_remind)
    TextView mTvRemind;
    @BindView(R.id.line_invite)
    View mLineInvite;
    @BindView(R.id.temp_view)
    View mTempView;
    @BindView(R.id.fl_phone_and_str)
    FrameLayout nFlPhoneAndStr;
    /**
     * Bound to the tv_change_net id but used as a container: setChangeNetClickListeners gives each
     * of its children its own click listener.
     */
    @BindView(R.id.tv_change_net)
    LinearLayout mLlChangeNet;
    /**
     * Built on the first invite tap and reused afterwards, so its title, share URL and text are
     * set only once.
     */
    private ShareDialog inviteDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.mine_tab;
    }

    @Override
    protected void initData() {
        // Only the row's visibility depends on the build flag; the child listeners below are
        // attached in both cases.
        if (AppConfig.isRelease) {
            mLlChangeNet.setVisibility(View.GONE);
        } else {
            mLlChangeNet.setVisibility(View.VISIBLE);
        }
        // getVersionName returns an empty string when the lookup fails, so the label then shows
        // only its prefix.
        tvAppId.setText("版本号:" + getVersionName());

        updateInviteVisibility();

        setChangeNetClickListeners();
    }

    private void setChangeNetClickListeners() {
        // Each listener receives the child's index, so the order of children in the layout decides
        // which index a tap reports; reordering them changes that mapping.
        for (int i = 0; i < mLlChangeNet.getChildCount(); i++) {
            mLlChangeNet.getChildAt(i).setOnClickListener(new ServerSwitchListener(this, i));
        }
    }

    private void updateInviteVisibility() {
        // When shown, the placeholder view is removed from layout. When hidden, it turns INVISIBLE
        // instead of GONE, so it keeps its space while the invite row and its divider disappear.
        if (InviteConfig.showInvite) {
            //邀请有礼
            llayoutYaoqing.setVisibility(View.VISIBLE);
            mLineInvite.setVisibility(View.VISIBLE);
            mTempView.setVisibility(View.GONE);
        } else {
            llayoutYaoqing.setVisibility(View.GONE);
            mLineInvite.setVisibility(View.GONE);
            mTempView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counters are requested again on every resume. The countdownStarted check in
        // showOtherInfo keeps repeated resumes from scheduling extra countdown messages.
        fetchOtherInfo();
        updateLoginState();
    }

    /**
     * Reads userManager, which initListener assigns, so it must not run before initListener. The
     * phone view is hidden in both branches. When signed out, the exit row becomes INVISIBLE
     * rather than GONE, so the layout below it does not shift.
     */
    private void updateLoginState() {
        if (!userManager.isLoggedIn()) {
            tvName.setVisibility(View.GONE);
            tvLoginTip.setVisibility(View.VISIBLE);
            profileImage.setImageResource(R.mipmap.icon_picbig);
            tvPhone.setVisibility(View.GONE);
            llayoutExit.setVisibility(View.INVISIBLE);
            nFlPhoneAndStr.setVisibility(View.VISIBLE);

        } else {
            tvLoginTip.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            llayoutExit.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            nFlPhoneAndStr.setVisibility(View.GONE);
        }
    }

    /**
     * Session singleton cached by initListener; it is null until then.
     */
    SessionManager userManager;

    @Override
    protected void initListener() {
        // 监听刷新
        EventBus.getDefault().register(this);
        // Assigned before fetchUserInfo, so the request path and every later onResume find it set.
        userManager = SessionManager.getInstance();
        fetchUserInfo();
    }

    @Override
    protected void initRequest() {
    }

    @OnClick({R.id.llayout_tomyinformation, R.id.llayout_message, R.id.llayout_cards,
            R.id.llayout_collection, R.id.ll_my_order, R.id.llayout_qrcode,
            R.id.llayout_yaoqing, R.id.llayout_report,
            R.id.llayout_about, R.id.llayout_exit, R.id.tv_change_net})
    public void onClick(View view) {
        // The targets are opened with the require-login flag set to true, except feedback and
        // about, which pass false; the invite entry opens a share dialog instead of an activity.
        switch (view.getId()) {
            // 个人资料
            case R.id.llayout_tomyinformation:
                openActivityRequireLogin(MyInformationActivity.class, true);
                break;
            // 我的消息
            case R.id.llayout_message:
                openActivityRequireLogin(MyMessageActivity.class, true);
                break;
            // 我的卡券
            case R.id.llayout_cards:
                boolean isRequireLogin = true;
                openActivityRequireLogin(MyCouponActivityNew.class, isRequireLogin);
                break;
            // 我的收藏
            case R.id.llayout_collection:
                openActivityRequireLogin(CollectionActivity.class, true);
                break;
            // 我的预约
            case R.id.ll_my_order:
                openActivityRequireLogin(MyOrderActivity.class, true);
                break;
            // 我的二维码
            case R.id.llayout_qrcode:
                openActivityRequireLogin(QRCodeActivity.class, true);
                break;
            case R.id.llayout_yaoqing:
                // The null check makes the dialog a single instance per fragment, so repeated taps
                // show the same dialog.
                if (inviteDialog == null) {
                    inviteDialog = new ShareDialog(getActivity(), R.style.BottomToTopAnim);
                    inviteDialog.setShareTitle(AppConfig.shareTitle);
                    inviteDialog.setShareUrl("https://pic.share.example//f66f6352b26c4bc19189e5ac1c34981c.html");
                    inviteDialog.setShareText(AppConfig.shareContent);
                }

                inviteDialog.show();
                break;
            // 意见反馈
            case R.id.llayout_report:
                Bundle bundle = new Bundle();
                bundle.putString("lable", "意见反馈");
                // The screen label travels in the bundle under the key lable.
                openActivityRequireLoginWithBundle(ReportActivity.class, false, bundle);
                break;
            // 关于
            case R.id.llayout_about:
                Intent intent = new Intent(context,WebViewActivity.class);
                // The title comes from the about row's tag set in the layout; a tag that is not a
                // String makes this cast throw ClassCastException.
                intent.putExtra("title",(String) llayoutAbout.getTag());
                intent.putExtra("url",AppConfig.aboutUrl);
                openIntent(intent, false);
                break;
            // 退出登录
            case R.id.llayout_exit:
                // Both buttons get listener objects that hold this fragment and the dialog itself.
                ContactDialog dialog = DialogHelper.showDialog(getActivity(), getFragmentManager(), "退出", "是否退出登录");
                dialog.setPositiveListener(new DialogConfirmListener(this, dialog));
                dialog.setNegativeListener(new DialogCancelListener(this, dialog));
                break;
            default:
                break;
        }
    }

    /**
     * Clears the token in both the session and the stored preferences, blanks the counters and
     * switches the header to signed out.
     */
    final void logout() {
        SessionManager.getInstance().setToken("");
        SpUtils.put(context, "token", "");
        showOtherInfo(null);
        updateLoginState();

        // Pending countdown messages are dropped and the flag cleared, so a later showOtherInfo
        // with a non-zero countdown schedules a fresh first message.
        countdownHandler.removeCallbacksAndMessages(null);
        countdownStarted = false;
        mTvRemind.setText("");
    }

    final void refreshCounts() {
        // Sends UserApi.logout; the result goes to a VoidCallback built with this fragment.
        UserApi.logout(getActivity(), false, new VoidCallback(this));
    }

    private void fetchUserInfo() {
        // 请求用户信息
        if (loadingDialog != null) {
            // loadingDialog comes from BaseFragment and may be null, hence the check.
            loadingDialog.show();
        }
        UserApi.getUserBaseInfo(getActivity(), false, new UserInfoCallback(this));
    }

    private void fetchOtherInfo() {
        // 获取其他数量信息
        UserApi.getUserOtherInfo(getActivity(), false, new UserOtherInfoCallback(this));
    }

    /**
     * When the session holds user info, loads the avatar, name and formatted phone. Otherwise it
     * clears the session token, blanks the counters and shows the signed-out header; the stored
     * preference token and the countdown are left as they are.
     */
    final void refreshProfile() {
        // 如果没有登陆就不显示

        if (!StringUtils.isEmpty(userManager.getUserInfo())) {
            // 显示用户信息
            ImageLoader.loadImage(context, profileImage, userManager.getUserInfo().getImageUrl());
            // A null name leaves the previous text in place instead of showing the word null.
            if (userManager.getUserInfo().getUserName() != null) {
                tvName.setText(userManager.getUserInfo().getUserName() + "");
            }
            tvPhone.setText(StringUtils.formatPhone(userManager.getUserInfo().getPhone()));
        } else {
            //userInfo为null
            SessionManager.getInstance().setToken("");
            showOtherInfo(null);
            updateLoginState();
        }
    }

    final void showOtherInfo(HVUserOtherInfoBean hvUserOtherInfoBean) {
        if (!StringUtils.isEmpty(hvUserOtherInfoBean)) {
            // A positive count becomes a space plus the number and anything else becomes " 0". For
            // example, 3 unread messages give the suffix " 3", and 0 or a negative count gives "
            // 0".
            showCounts((hvUserOtherInfoBean.getUnreadMessageNum() > 0) ? " " + hvUserOtherInfoBean.getUnreadMessageNum() : " 0",
                    (hvUserOtherInfoBean.getUnusedCardNum() > 0) ? " " + hvUserOtherInfoBean.getUnusedCardNum() : " 0",
                    (hvUserOtherInfoBean.getCollectionNum() > 0) ? " " + hvUserOtherInfoBean.getCollectionNum() : " 0");

            // 有未读消息，展示小红点
            if (hvUserOtherInfoBean.getUnreadMessageNum() > 0) {
                ivMessageRed.setVisibility(View.VISIBLE);
            } else {
                ivMessageRed.setVisibility(View.GONE);
            }

            // 订单支付倒计时
            mLeaveTime = hvUserOtherInfoBean.getOrderPayCountdown();
            // Logs the countdown value received.
            com.orhanobut.logger.Logger.d("mLeaveTime=" + mLeaveTime);
            // Zero only clears the flag. A non-zero value schedules the first message after 1000
            // ms, but only if countdownStarted is not already set, so repeated calls do not queue
            // a second one.
            if (mLeaveTime == 0) {
                countdownStarted = false;

            } else if (!countdownStarted) {
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
                countdownStarted = true;
            }
        } else {
            // Null info, as passed by logout and refreshProfile, shows the bare labels with no
            // number and hides the unread dot.
            showCounts("", "", "");

            ivMessageRed.setVisibility(View.GONE);
        }
    }

    /**
     * Each label is four characters, and coloring runs from index 4 to the end, so only the suffix
     * is colored. For " 3" the text is 6 characters long and the colored range is 4 to 6. A label
     * of another length needs a different start index.
     */
    private void showCounts(String messageNum, String marketNum, String footNum) {
        String finalmessage = "我的消息" + messageNum;
        String finalmarket = "我的卡券" + marketNum;
        String finalfoot = "我的收藏" + footNum;
        tvMessagenum.setText(StringUtils.colorText(finalmessage, 4, finalmessage.length(), getResources().getColor(R.color.c_039df6)));
        tvCardsnum.setText(StringUtils.colorText(finalmarket, 4, finalmarket.length(), getResources().getColor(R.color.c_039df6)));
        tvCollectsnum.setText(StringUtils.colorText(finalfoot, 4, finalfoot.length(), getResources().getColor(R.color.c_039df6)));
    }

    @Subscribe
    public void toReflashMyInfo(EventMessage msg) {
        // Only the s_myinfo key reloads the base info; other keys posted on the bus are ignored
        // here.
        if (msg.getKey().equals("s_myinfo")) {
            // 请求用户信息
            fetchUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering balances the register call in initListener. EventBus refuses to register
        // the same subscriber twice, so a recreated view would fail without this.
        super.onDestroyView();
        // 监听刷新
        EventBus.getDefault().unregister(this);

        // Removes queued countdown messages so none is handled after the views are released.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    boolean unusedFlag;
    /**
     * Remaining payment countdown from the last counters response; zero means there is none.
     */
    long mLeaveTime;

    /**
     * Set when the first countdown message is scheduled; showOtherInfo checks it before scheduling
     * again.
     */
    private boolean countdownStarted;

    /**
     * Reads versionName from this app's PackageInfo. Any exception, or a null or empty name,
     * yields an empty string.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
            int versionCode = packInfo.versionCode;
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * Built with this fragment when the fragment is constructed; logout and onDestroyView clear
     * its message queue.
     */
    public Handler countdownHandler = new CountdownHandler(this);

}
