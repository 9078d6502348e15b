/*
 * Drives the coupon and collection screens under Robolectric against a local AppServer, with a
 * user logged in before each test. Each test reaches its screen the way a user would: through the
 * main screen's third tab and one of its rows. AppTestSupport.settle() follows every click so the
 * server's reply is applied before any view is read. The collection test also asks the server
 * through UserApi and a Recorder, which checks what was stored as well as what the list shows.
 */
package com.melberex.activity;

import static com.melberex.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.classic.okhttp.api.Recorder;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVVenueBean;
import com.melberex.AppTestSupport;
import com.melberex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.AppServer;

/**
 * My coupons (list, add by code, detail) and my collections (venues and courses, removing one).
 */
@RunWith(RobolectricTestRunner.class)
public class CouponCollectionTest {
    /**
     * Started for each test and stopped in tearDown, so coupons and collections added in one test
     * do not carry into the next.
     */
    private AppServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The activity that logIn returns is kept only as the context for direct UserApi calls;
        // the screens under test are started separately.
        host = AppTestSupport.logIn(server, "13800000000");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** From the app's main screen, the Mine tab's row to the screen it opens. */
    private <T extends Activity> T fromMineTab(int row, Class<T> screen) {
        MainActivity main = AppTestSupport.start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        AppTestSupport.settle();
        main.findViewById(row).performClick();
        AppTestSupport.settle();
        // next() returns the screen that the row's click started, cast to the class the caller
        // asks for.
        return AppTestSupport.next(main, screen);
    }

    /**
     * Types the code and taps add. The settle at the end waits for the server's answer, so callers
     * can check the list or the toast right away.
     */
    private static void addByCode(MyCouponActivityNew coupons, String code) {
        ((EditText) coupons.findViewById(R.id.et_kouling)).setText(code);
        coupons.findViewById(R.id.tv_add).performClick();
        AppTestSupport.settle();
    }

    @Test
    public void addACouponByCodeOnceThenOpenIt() {
        MyCouponActivityNew coupons = fromMineTab(R.id.llayout_cards, MyCouponActivityNew.class);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon_list);
        // With no coupons the empty view is visible; adding the first coupon must hide it.
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.ev_coupon).getVisibility());
        addByCode(coupons, "welcome10");
        assertEquals(View.GONE, coupons.findViewById(R.id.ev_coupon).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("新人10元券", text(list.getChildAt(0), R.id.tv_coupon_name));
        assertEquals("满50元可用", text(list.getChildAt(0), R.id.tv_coupon_money_use));

        // The same code in other letter case is refused as already used, so the list still holds
        // one coupon.
        addByCode(coupons, "WELCOME10");  // a code is taken once per user
        assertEquals("该兑换码已使用过", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());

        // The arrow on the first row opens that coupon's detail, whose name must match the row.
        list.getChildAt(0).findViewById(R.id.iv_is_can_detail).performClick();
        CouponDetailActivity detail = AppTestSupport.next(coupons, CouponDetailActivity.class);
        assertEquals("新人10元券", text(detail, R.id.tv_coupon_detail_name));
    }

    @Test
    public void collectAVenueAndACourseThenRemoveTheVenueFromTheList() throws Exception {
        // The venue is collected from its own detail screen and the course from its product
        // screen; each screen has its own star view.
        GymDetailActivity gym = AppTestSupport.start(GymDetailActivity.class, new Intent().putExtra("venueId", "V1"));
        gym.findViewById(R.id.iv_collect).performClick();
        AppTestSupport.settle();
        ProductDetailsActivity product = AppTestSupport.start(ProductDetailsActivity.class, new Intent().putExtra("productId", "P2"));
        product.findViewById(R.id.iv_img_right).performClick();
        AppTestSupport.settle();

        CollectionActivity collection = fromMineTab(R.id.llayout_collection, CollectionActivity.class);
        // Fragment 0 is the venues tab and fragment 1 the courses tab. Both lists share the view
        // id looked up below.
        List<Fragment> tabs = collection.getSupportFragmentManager().getFragments();
        RecyclerView venues = tabs.get(0).getView().findViewById(R.id.bg_refresh_layout);
        assertEquals(1, venues.getAdapter().getItemCount());
        View row = venues.getChildAt(0);
        assertEquals("人民广场羽毛球馆", text(row, R.id.tv_gym_name));
        RecyclerView courses = tabs.get(1).getView().findViewById(R.id.bg_refresh_layout);
        assertEquals("羽毛球私教课", text(courses.getChildAt(1), R.id.tv_product_title));  // after the spacer row

        // Removing the row must empty the adapter and also show the venues tab's empty view.
        row.findViewById(R.id.canncle_button).performClick();
        AppTestSupport.settle();
        assertEquals(0, venues.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tabs.get(0).getView().findViewById(R.id.search_empty).getVisibility());
        Recorder<ArrayList<HVVenueBean>> left = new Recorder<>();
        // Asks the server directly for the user's collected venues. The Recorder's await returns
        // the reply, whose data must be empty after the removal.
        UserApi.getMyCollectionVenueList(host, 1, 10, 1, null, null, false, left);
        assertTrue(left.await().data.isEmpty());
    }
}
