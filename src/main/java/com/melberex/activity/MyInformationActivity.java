/*
 * Shows the signed-in user's avatar, nickname, formatted phone and whether a password is set, all
 * read from SessionManager, and opens the screens that change them. For the avatar, a gallery pick
 * leads to a form upload through UploadManager, whose completion and progress listeners report
 * back. uploadPicture stores an uploaded address with UserApi.modifyUser. Nickname and password
 * changes come back as EventMessage posts handled in onInfoChanged, which is why the activity
 * stays an EventBus subscriber from initView until onDestroy.
 */
package com.melberex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVUserBaseInfoBean;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.helper.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import image.ImageLoader;
import upyun.common.Params;
import upyun.common.UploadManager;
import util.StringUtils;
import weight.EventMessage;

/**
 * 个人资料：头像、昵称、手机号、密码
 */
public class MyInformationActivity extends MyAutoLayoutActivity {
    /**
     * Request code passed to GalleryFinal with the single-pick call.
     */
    private static final int REQUEST_CODE_GALLERY = 1001;
    // 又拍云表单上传的空间与表单密钥
    private static final String UPYUN_BUCKET = "melberex-avatar";
    private static final String UPYUN_FORM_KEY = "";

    @BindView(R.id.llayout_edhead)
    LinearLayout llayoutEdhead;
    @BindView(R.id.llayout_edname)
    LinearLayout llayoutEdname;
    @BindView(R.id.llayout_edphone)
    LinearLayout llayoutEdphone;
    @BindView(R.id.llayout_edpassword)
    LinearLayout llayoutEdpassword;
    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_pass_tip)
    TextView tvPassTip;
    /**
     * Path of the saved avatar file that is being uploaded.
     */
    String avatarPath;
    /**
     * Set by the progress listener once all bytes are sent; the upload counts only then.
     */
    boolean allBytesSent;

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_information;
    }

    @Override
    protected void initView() {
        setTitle("个人资料");
        bindBackButton();
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        HVUserBaseInfoBean userInfo = SessionManager.getInstance().getUserInfo();
        // When isEmpty reports no user info, the three views keep their layout values; the
        // password tip is still refreshed below.
        if (!StringUtils.isEmpty(userInfo)) {
            ImageLoader.loadImage(context, profileImage, userInfo.getImageUrl());
            tvNickname.setText(StringUtils.nullToEmpty(userInfo.getUserName()));
            // The phone is shown through formatPhone rather than as stored.
            tvPhoneNum.setText(StringUtils.formatPhone(userInfo.getPhone()));
        }
        showPassTip();
    }

    @Override
    protected void initListener() {
    }

    private boolean hasPassword() {
        HVUserBaseInfoBean userInfo = SessionManager.getInstance().getUserInfo();
        // No user info counts as no password, so the password row then opens
        // FirstEditPassActivity.
        return !StringUtils.isEmpty(userInfo) && userInfo.getIsSetPwd();
    }

    private void showPassTip() {
        tvPassTip.setText(hasPassword() ? "已设置" : "未设置");
    }

    @OnClick({R.id.llayout_edhead, R.id.llayout_edname, R.id.llayout_edpassword})
    public void onClick(View view) {
        switch (view.getId()) {
            // 头像：选一张图，保存后上传
            case R.id.llayout_edhead:
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, new MyInfoImagePickCallback(this));
                break;
            // 昵称
            case R.id.llayout_edname:
                Intent intent = new Intent(context, EditInfoActivity.class);
                // The field label goes under the key spelled lable.
                intent.putExtra("lable", "昵称");
                openIntent(intent, false);
                break;
            // 密码：未设置过的先设置
            case R.id.llayout_edpassword:
                // The choice is made at click time from the current session user.
                openActivity(hasPassword() ? EditPassActivity.class : FirstEditPassActivity.class, false);
                break;
        }
    }

    /**
     * Uploads the saved avatar file; MyInfoUploadCompleteListener takes the answer.
     */
    final void uploadAvatarFile(String path) {
        showLoadingDialog("上传中", false).show();
        // The flag is reset before each upload so that a true value left by an earlier upload
        // cannot count for this one.
        allBytesSent = false;
        File file = new File(path);
        Map<String, Object> params = new HashMap<>();
        params.put(Params.BUCKET, UPYUN_BUCKET);
        // The file is saved under /avatar/ with the local file name; for example, /sdcard/p/a.jpg
        // becomes /avatar/a.jpg.
        params.put(Params.SAVE_KEY, "/avatar/" + file.getName());
        UploadManager.getInstance().formUpload(file, params, UPYUN_FORM_KEY,
                new MyInfoUploadCompleteListener(this), new MyInfoUploadProgressListener(this));
    }

    /**
     * Saves the uploaded picture's address as the avatar.
     */
    final void uploadPicture(String url) {
        // Sends the address as the Pic profile field; MyInfoAvatarCallback handles the answer.
        UserApi.modifyUser(this, ApiEnums.ProfileField.Pic, url, false, new MyInfoAvatarCallback(this));
    }

    /**
     * Tells the mine tab to load the user info again.
     */
    final void postNameUpdatedEvent() {
        EventBus.getDefault().post(new EventMessage("s_myinfo", null));
    }

    @Subscribe
    public void onInfoChanged(EventMessage msg) {
        // s_name carries the new nickname as a String. The label is updated from it before the
        // reload event is posted.
        if ("s_name".equals(msg.getKey())) {
            tvNickname.setText((String) msg.getData());
            postNameUpdatedEvent();
        } else if ("s_pass".equals(msg.getKey())) {
            // showPassTip rereads SessionManager, so the tip changes only if the session user
            // already holds the new setting when s_pass arrives.
            showPassTip();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
