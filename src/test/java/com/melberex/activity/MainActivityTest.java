/*
 * Starts the app through its launcher under Robolectric against a local AppServer and checks the
 * main screen. It covers the home and course lists filled from the server, tab switching, the
 * version-check dialog, the debug server switch, a login restored from a saved token, and
 * back-to-exit. Static state that a test changes (MainActivity.exitPressed, AppConfig.version,
 * AppConfig.isRelease) is put back in setUp or tearDown, so no test leaks into the next.
 */
package com.melberex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.classic.okhttp.AppConfig;
import com.melberex.AppTestSupport;
import com.melberex.BuildConfig;
import com.melberex.MainTabs;
import com.melberex.R;
import com.melberex.helper.CityManager;
import com.melberex.helper.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppServer;
import util.SpUtils;
import weight.ContactDialog;

/**
 * The start: the manifest's launcher, the splash, the main tabs with the server's data, the version
 * check and the debug server switch.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        // exitPressed is static. A first back press left over from an earlier test would otherwise
        // make a single press exit.
        MainActivity.exitPressed = false;
    }

    @After
    public void tearDown() {
        // version and isRelease are static. They are reset to the build's version and release mode
        // so later tests check against those.
        AppConfig.version = BuildConfig.VERSION_NAME;
        AppConfig.isRelease = true;
        AppTestSupport.stopServer(server);
    }

    @Test
    public void launcherOpensTheHomeTabWithNearbyVenues() {
        MainActivity main = AppTestSupport.startApp();
        RecyclerView venues = (RecyclerView) main.findViewById(R.id.lv_all_gym);
        // Only the venue's presence in the server-filled list is checked, not its position.
        assertTrue(AppTestSupport.texts(venues).contains("西湖羽毛球馆"));
        assertEquals("杭州", AppTestSupport.text(main, R.id.tv_city));
        // the splash's location fix is what the venue distances are measured from
        assertEquals("上海市", CityManager.getInstance(main).getLocationCity());
        // The progress dialog shown while loading must be closed once the list is in.
        assertFalse(main.progressDialog.isShowing());
    }

    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity main = AppTestSupport.startApp();
        tab(main, 1).performClick();
        AppTestSupport.settle();
        // assertShown checks that the chosen tab is the only visible one, not merely that it
        // exists.
        assertShown(main, 1);
        assertTrue(AppTestSupport.texts(main.findViewById(R.id.lv_course)).contains("羽毛球入门班"));
        tab(main, 2).performClick();
        AppTestSupport.settle();
        assertShown(main, 2);
        // The login tip is visible on the Mine tab while no user is logged in.
        assertTrue(main.findViewById(R.id.tv_login_tip).isShown());
        // logged out, the rows open the login first
        main.findViewById(R.id.ll_my_order).performClick();
        AppTestSupport.settle();
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the server switch is for debug builds only
        assertFalse(main.findViewById(R.id.tv_change_net).isShown());
    }

    @Test
    public void versionCheckOffersTheUpdate() {
        MainActivity main = AppTestSupport.startApp();
        // The update dialog is found by its title among the fragments. A visible cancel button
        // means the update can be skipped.
        View dialog = updateDialog(main).getView();
        assertTrue(dialog.findViewById(R.id.dialog_contact_cancel).isShown());
        dialog.findViewById(R.id.dialog_contact_submit).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Confirming opens the server's download link as a view intent.
        assertEquals("http://localhost:8090/download/app.apk", download.getDataString());
    }

    @Test
    public void versionCheckForcesOrKeepsQuiet() {
        // An old app version gives a dialog with no cancel button. A version of 3.0.0 gives no
        // dialog at all.
        AppConfig.version = "0.9.0";
        MainActivity forced = AppTestSupport.startApp();
        assertFalse(updateDialog(forced).getView().findViewById(R.id.dialog_contact_cancel).isShown());
        // Both launches run in one test, so MainTabs is reset between them.
        MainTabs.reset();
        AppConfig.version = "3.0.0";
        assertNull(updateDialog(AppTestSupport.startApp()));
    }

    @Test
    public void debugServerSwitchPointsTheAppElsewhere() {
        // Outside release mode the server switch shows on the Mine tab.
        AppConfig.isRelease = false;
        MainActivity main = AppTestSupport.startApp();
        tab(main, 2).performClick();
        AppTestSupport.settle();
        ViewGroup servers = (ViewGroup) main.findViewById(R.id.tv_change_net);
        assertTrue(servers.isShown());
        // Child 1 picks the second server: its address goes into AppConfig.baseUrl and the main
        // screen finishes.
        servers.getChildAt(1).performClick();
        assertEquals("https://server2.example/api/", AppConfig.baseUrl);
        assertTrue(main.isFinishing());
    }

    @Test
    public void savedTokenLogsTheUserBackIn() throws Exception {
        // The welcome activity is built but not set up; it serves only as the context for logIn.
        Activity welcome = Robolectric.buildActivity(WelcomActivity.class).get();
        AppTestSupport.logIn(welcome, server, "13800000000");
        // The token is saved where the app reads it at start, and the session's token is cleared.
        // The user's name can then come only from the saved token.
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", SessionManager.getInstance().getToken());
        SessionManager.getInstance().setToken("");
        MainActivity main = AppTestSupport.startApp();
        tab(main, 2).performClick();
        AppTestSupport.settle();
        assertEquals("测试用户", AppTestSupport.text(main, R.id.tv_name));
        main.findViewById(R.id.ll_my_order).performClick();
        AppTestSupport.settle();
        // Logged in, the order row opens the orders screen instead of the login.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = AppTestSupport.startApp();
        // The first press only shows the toast; the second finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static View tab(MainActivity main, int index) {
        return ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(index);
    }

    private static void assertShown(MainActivity main, int index) {
        // Checks all three tabs: each fragment is hidden except the one at index.
        for (int i = 0; i < 3; i++) {
            Fragment fragment = main.pageController.getFragment(i);
            assertEquals("tab " + i, i == index, !fragment.isHidden());
        }
    }

    private static ContactDialog updateDialog(MainActivity main) {
        // Returns null when no update dialog is shown, which versionCheckForcesOrKeepsQuiet relies
        // on.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContactDialog && "版本更新".equals(
                    AppTestSupport.text(fragment.getView(), R.id.dialog_contact_title))) {
                return (ContactDialog) fragment;
            }
        }
        return null;
    }
}
