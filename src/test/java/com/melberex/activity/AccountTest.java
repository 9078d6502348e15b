package com.melberex.activity;

import static com.melberex.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.api.Recorder;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVUserBaseInfoBean;
import com.classic.okhttp.beans.HVWalkInfoBean;
import com.classic.okhttp.http.util.HashUtil;
import com.igexin.sdk.message.GTTransmitMessage;
import com.melberex.AppTestSupport;
import com.melberex.R;
import com.melberex.fragment.MineFragment;
import com.melberex.helper.SessionManager;
import com.melberex.helper.WebAppInterface;
import com.melberex.service.IntentService;
import com.melberex.view.bottomview.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import in.srain.cube.views.ptr.PtrFrameLayout;
import standin.server.AppServer;
import util.SpUtils;

/**
 * The account jobs from the app's start (the mine tab of MainActivity) against the stand-in server:
 * SMS and password login, passwords, profile, logout, QR code, messages, feedback and the web bridge;
 * then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String SEED_PHONE = "13800000000";
    private static final String NEW_PHONE = "13912345678";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppServer server;
    private ActivityController<MainActivity> mainController;
    private FragmentActivity main;
    private MineFragment mine;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
        System.clearProperty("gallery.dir");
        System.clearProperty("upload.dir");
    }

    /** The app's main screen, as the welcome screen opens it; logged in first when a phone is given. */
    private void startMain(String phone) throws InterruptedException {
        if (phone != null) {
            AppTestSupport.logIn(server, phone);
        }
        mainController = AppTestSupport.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main = mainController.get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        assertNotNull("no mine tab", mine);
    }

    /** The screens above the main screen have closed: it comes to the front again. */
    private void backToMain() {
        mainController.pause().resume();
        AppTestSupport.settle();
    }

    private View mineView(int id) {
        return mine.getView().findViewById(id);
    }

    /** Taps a row of the mine tab and opens the screen it starts. */
    private <T extends Activity> T fromMine(int row, Class<T> screen) {
        mineView(row).performClick();
        AppTestSupport.settle();
        return AppTestSupport.next(main, screen);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppTestSupport.settle();
    }

    private String loginWith(String phone, String password) throws InterruptedException {
        Recorder<String> login = new Recorder<>();
        UserApi.login(main, phone, HashUtil.hash(password), false, login);
        return login.await().outcome;
    }

    /** Asks for a code on the code screen and types the one the server sent. */
    private void enterCode(Activity screen, String phone) {
        type(screen, R.id.et_phone, phone);
        tap(screen, R.id.btn_getcode);
        AppTestSupport.waitUntil("code sent", () -> server.smsCode(phone) != null);
        type(screen, R.id.et_code, server.smsCode(phone));
    }

    // A new phone logs in by SMS code (signing up), comes back to the main screen's flow and must set a password.
    @Test
    public void smsLoginSignsUpAndSetsFirstPassword() throws Exception {
        startMain(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));  // the push client id arrives before the login
        assertEquals(View.VISIBLE, mineView(R.id.tv_login_tip).getVisibility());
        CodeLoginActivity login = fromMine(R.id.llayout_tomyinformation, CodeLoginActivity.class);
        assertFalse(login.loadingDialog.isShowing());
        enterCode(login, NEW_PHONE);
        assertFalse(login.findViewById(R.id.btn_getcode).isEnabled());
        tap(login, R.id.btn_login);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(SessionManager.getInstance().getToken(), SpUtils.get(login, "token", ""));
        assertFalse(AppConfig.clientId.isEmpty());
        assertEquals(AppConfig.clientId, server.pushClientId(NEW_PHONE));
        assertEquals("用户5678", ((TextView) mineView(R.id.tv_name)).getText().toString());

        FirstEditPassActivity first = AppTestSupport.next(login, FirstEditPassActivity.class);
        assertTrue(login.isFinishing());
        type(first, R.id.et_newpass, "abc123");
        type(first, R.id.et_newpass_again, "abc123");
        tap(first, R.id.tv_gym_phone_big);
        assertTrue(first.isFinishing());
        assertTrue(loginWith(NEW_PHONE, "abc123").startsWith("success"));
    }

    // The seed user logs in with a password from the code screen; both login screens close and the tab shows the user.
    @Test
    public void passwordLogin() throws Exception {
        startMain(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        CodeLoginActivity code = fromMine(R.id.llayout_message, CodeLoginActivity.class);
        type(code, R.id.et_phone, SEED_PHONE);
        tap(code, R.id.login_by_psw);
        LoginActivity login = AppTestSupport.next(code, LoginActivity.class);
        assertEquals(SEED_PHONE, text(login, R.id.et_phone));
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        assertTrue(login.isFinishing());
        assertTrue(code.isFinishing());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(AppConfig.clientId, server.pushClientId(SEED_PHONE));
        backToMain();
        assertEquals("测试用户", ((TextView) mineView(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, mineView(R.id.tv_login_tip).getVisibility());
    }

    // Jobs 3 and 4 start from the profile's password row.
    private EditPassActivity editPassFromProfile() throws InterruptedException {
        startMain(SEED_PHONE);
        MyInformationActivity info = fromMine(R.id.llayout_tomyinformation, MyInformationActivity.class);
        tap(info, R.id.llayout_edpassword);
        return AppTestSupport.next(info, EditPassActivity.class);
    }

    // A forgotten password is reset with an SMS code (from the change-password screen).
    @Test
    public void findPassword() throws Exception {
        EditPassActivity edit = editPassFromProfile();
        tap(edit, R.id.tv_find_pass);
        FindPassActivity find = AppTestSupport.next(edit, FindPassActivity.class);
        tap(find, R.id.btn_getcode);
        AppTestSupport.waitUntil("code sent", () -> server.smsCode(SEED_PHONE) != null);
        type(find, R.id.et_code, server.smsCode(SEED_PHONE));
        type(find, R.id.et_newpass, "newpass1");
        type(find, R.id.et_newpass_again, "newpass1");
        tap(find, R.id.tv_right);
        assertTrue(find.isFinishing());
        assertTrue(edit.isFinishing());
        assertTrue(loginWith(SEED_PHONE, "newpass1").startsWith("success"));
    }

    // The password is changed with the old one.
    @Test
    public void changePassword() throws Exception {
        EditPassActivity edit = editPassFromProfile();
        type(edit, R.id.et_password, "123456");
        type(edit, R.id.et_newpass, "654321");
        type(edit, R.id.et_newpass_again, "654321");
        tap(edit, R.id.tv_right);
        assertTrue(edit.isFinishing());
        assertTrue(loginWith(SEED_PHONE, "654321").startsWith("success"));
        assertTrue(loginWith(SEED_PHONE, "123456").startsWith("error 1102"));
    }

    // A picked photo is uploaded and becomes the avatar; the nickname is edited; the mine tab shows both.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the start command's graphics, which decode the picked photo for real
    public void editAvatarAndNickname() throws Exception {
        File gallery = folder.newFolder("gallery");
        File uploads = folder.newFolder("uploads");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(gallery, "photo.png"));
        System.setProperty("gallery.dir", gallery.getPath());
        System.setProperty("upload.dir", uploads.getPath());
        startMain(SEED_PHONE);
        MyInformationActivity info = fromMine(R.id.llayout_tomyinformation, MyInformationActivity.class);
        assertEquals("测试用户", text(info, R.id.tv_nickname));

        tap(info, R.id.llayout_edhead);
        AppTestSupport.waitUntil("avatar saved", () -> SessionManager.getInstance().getUserInfo().getImageUrl().contains("/avatar/"));
        String url = SessionManager.getInstance().getUserInfo().getImageUrl();
        assertTrue(url, new File(uploads, url.substring(url.indexOf("/avatar/"))).isFile());

        tap(info, R.id.llayout_edname);
        EditInfoActivity edit = AppTestSupport.next(info, EditInfoActivity.class);
        assertEquals("昵称", text(edit, R.id.tv_lable));
        type(edit, R.id.et_value, "跑步达人");
        tap(edit, R.id.tv_right);
        assertTrue(edit.isFinishing());
        assertEquals("跑步达人", text(info, R.id.tv_nickname));
        assertEquals("跑步达人", ((TextView) mineView(R.id.tv_name)).getText().toString());
    }

    // Log out from the mine tab after confirming; the token is gone here and on the server.
    @Test
    public void logout() throws Exception {
        startMain(SEED_PHONE);
        String token = SessionManager.getInstance().getToken();
        mineView(R.id.llayout_exit).performClick();
        AppTestSupport.settle();
        View dialog = ((android.support.v4.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ComDialog")).getView();
        dialog.findViewById(R.id.dialog_contact_submit).performClick();
        AppTestSupport.settle();
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals("", SpUtils.get(main, "token", "x"));
        assertEquals(View.VISIBLE, mineView(R.id.tv_login_tip).getVisibility());
        AppConfig.token = token;
        Recorder<HVUserBaseInfoBean> info = new Recorder<>();
        UserApi.getUserBaseInfo(main, false, info);
        assertTrue(info.await().outcome, info.outcome.startsWith("error 9992"));
    }

    // The user's QR code from the mine tab, and an order's from the bundle the order screen builds.
    @Test
    public void qrCodes() throws Exception {
        startMain(SEED_PHONE);
        QRCodeActivity mineCode = fromMine(R.id.llayout_qrcode, QRCodeActivity.class);
        assertEquals("10001", text(mineCode, R.id.tv_number));
        assertTrue(((ImageView) mineCode.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);

        QRCodeActivity orderCode = AppTestSupport.start(QRCodeActivity.class, new Intent(main, QRCodeActivity.class).putExtra("mBarCode", "880012345678"));
        assertEquals("880012345678", text(orderCode, R.id.tv_number));
        assertTrue(((ImageView) orderCode.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
    }

    // A push tap opens the message list, which shows the server's messages, reloads on pull and pages at the end.
    @Test
    public void messagesFromPush() throws Exception {
        startMain(NEW_PHONE);
        new IntentService().onReceiveMessageData(RuntimeEnvironment.getApplication(), new GTTransmitMessage());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyMessageActivity.class.getName(), intent.getComponent().getClassName());
        MyMessageActivity messages = AppTestSupport.start(MyMessageActivity.class, intent);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rv_message);
        assertEquals(1, messages.messages.size());
        assertEquals("欢迎", messages.messages.get(0).getTitle());
        assertEquals(View.VISIBLE, list.getVisibility());

        new MyMessagePullRefresh(messages).onRefreshBegin((PtrFrameLayout) messages.findViewById(R.id.pf_message));
        AppTestSupport.settle();
        assertEquals(1, messages.messages.size());
        new MyMessageLoadMore(messages).onLoadNextPage(list);
        AppTestSupport.settle();
        assertEquals("没有更多的数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, messages.messages.size());
    }

    // Feedback from the mine tab counts what is typed and is sent.
    @Test
    public void feedback() throws Exception {
        startMain(SEED_PHONE);
        ReportActivity report = fromMine(R.id.llayout_report, ReportActivity.class);
        assertEquals("意见反馈", text(report, R.id.tv_title));
        tap(report, R.id.tv_right);
        assertEquals("请输入您的意见或建议！", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        type(report, R.id.et_report, "希望增加夜场");
        assertEquals("6/140", text(report, R.id.tv_count));
        tap(report, R.id.tv_right);
        assertTrue(report.isFinishing());
    }

    // The agreement and about pages open; the page's bridge opens a venue, shares the page and uploads today's steps.
    @Test
    public void webPagesAndBridge() throws Exception {
        startMain(null);
        CodeLoginActivity login = fromMine(R.id.llayout_qrcode, CodeLoginActivity.class);
        tap(login, R.id.tv_tips);
        WebViewActivity agreement = AppTestSupport.next(login, WebViewActivity.class);
        assertEquals(AppConfig.PROTOCOL_URL, shadowOf((WebView) agreement.findViewById(R.id.wb_webview)).getLastLoadedUrl());

        AppTestSupport.logIn(main, server, NEW_PHONE);
        WebViewActivity about = fromMine(R.id.llayout_about, WebViewActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        WebView page = (WebView) about.findViewById(R.id.wb_webview);
        assertEquals(AppConfig.aboutUrl, shadowOf(page).getLastLoadedUrl());
        WebAppInterface bridge = (WebAppInterface) shadowOf(page).getJavascriptInterface("HvJsApi");
        bridge.showVenue("V1");
        Intent venue = shadowOf(about).getNextStartedActivity();
        assertEquals(GymDetailActivity.class.getName(), venue.getComponent().getClassName());
        assertEquals("V1", venue.getStringExtra("venueId"));

        assertTrue(bridge.showShareButton("约球", "https://h5.gymapp.example/s", "一起打球"));
        AppTestSupport.settle();
        about.findViewById(R.id.iv_img_right_right).performClick();  // the page's share button
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertEquals("https://h5.gymapp.example/s", ReflectionHelpers.getField(share, "shareUrl"));
        assertEquals("一起打球", ReflectionHelpers.getField(share, "shareText"));

        AppConfig.configValue = "1234";
        bridge.saveTodayStepCount("onStepsSaved");
        AppTestSupport.settle();
        AppConfig.configValue = "0";
        assertEquals("javascript:onStepsSaved(true)", shadowOf(page).getLastLoadedUrl());
        Recorder<HVWalkInfoBean> walk = new Recorder<>();
        UserApi.getWalkInfo(main, false, walk);
        assertEquals(1234, walk.await().data.totalStepNumber);
    }

    // Rules: a bad phone is not sent, a wrong code is refused and shown, the code button counts down and comes back;
    // with the right code a user who has a password returns to the main screen.
    @Test
    public void codeLoginRules() throws Exception {
        startMain(null);
        CodeLoginActivity login = fromMine(R.id.llayout_cards, CodeLoginActivity.class);
        type(login, R.id.et_phone, "1380000");
        tap(login, R.id.btn_getcode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.smsCode("1380000"));

        ((weight.TimeButton) login.findViewById(R.id.btn_getcode)).setMillisInFuture(2000);
        type(login, R.id.et_phone, SEED_PHONE);
        tap(login, R.id.btn_getcode);
        TextView button = (TextView) login.findViewById(R.id.btn_getcode);
        assertEquals("2秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        AppTestSupport.waitUntil("countdown ends", button::isEnabled);
        assertEquals("获取验证码", button.getText().toString());

        type(login, R.id.et_code, "000000".equals(server.smsCode(SEED_PHONE)) ? "111111" : "000000");
        tap(login, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());

        // the right code: a user who has a password goes back to the main screen
        type(login, R.id.et_code, server.smsCode(SEED_PHONE));
        tap(login, R.id.btn_login);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    // Rules: a wrong password is refused and shown; new passwords that differ are not sent.
    @Test
    public void passwordRules() throws Exception {
        startMain(null);
        CodeLoginActivity code = fromMine(R.id.llayout_collection, CodeLoginActivity.class);
        tap(code, R.id.login_by_psw);
        LoginActivity login = AppTestSupport.next(code, LoginActivity.class);
        type(login, R.id.et_phone, SEED_PHONE);
        type(login, R.id.et_password, "wrong1");
        tap(login, R.id.btn_login);
        assertEquals("帐号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.getInstance().isLoggedIn());

        AppTestSupport.logIn(main, server, SEED_PHONE);
        EditPassActivity edit = AppTestSupport.start(EditPassActivity.class, new Intent(main, EditPassActivity.class));
        type(edit, R.id.et_password, "123456");
        type(edit, R.id.et_newpass, "654321");
        type(edit, R.id.et_newpass_again, "654320");
        tap(edit, R.id.tv_right);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertTrue(loginWith(SEED_PHONE, "123456").startsWith("success"));
    }
}
