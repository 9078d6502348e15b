/*
 * Robolectric tests that drive UserApi, VenueApi and OrderApi against an AppServer started on a
 * free port, with one scenario per test. Scenarios that need a user first run logInBySms, which
 * stores the token in AppConfig so later requests carry it. Each call gets a fresh Recorder and
 * blocks on await before its data is read. baseUrl and token are static, so they are saved at
 * construction and restored in tearDown after the server stops.
 */
package com.classic.okhttp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.classic.okhttp.AppConfig;
import com.classic.okhttp.RequestBeans.HVAddVenueOrderListRequestBean;
import com.classic.okhttp.RequestBeans.HVAddVenueOrderRequestBean;
import com.classic.okhttp.beans.HVAddOrderBean;
import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.beans.HVUserBaseInfoBean;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.beans.HVVenueItemBean;
import com.classic.okhttp.beans.HVVenueItemInfoBean;
import com.classic.okhttp.model.ApiEnums;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.server.AppServer;

/**
 * One call per API group through the app's Api classes and JsonCallback against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerApiTest {

    private AppServer server;
    private Activity activity;
    /**
     * Captured before setUp changes baseUrl; since each test gets a new instance, each test
     * restores its own starting values.
     */
    private final String[] saved = {AppConfig.baseUrl, AppConfig.token};

    @Before
    public void setUp() {
        // Port 0 asks for any free port, and url() then gives the base address that the Api
        // classes build on.
        server = AppServer.start(0);
        AppConfig.baseUrl = server.url();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        AppConfig.baseUrl = saved[0];
        AppConfig.token = saved[1];
    }

    /** Signs a new phone up with its SMS code and keeps the token, as the login screens do. */
    private void logInBySms(String phone) throws Exception {
        Recorder<Object> sent = new Recorder<>();
        UserApi.sendVerifyCode(activity, phone, ApiEnums.AuthAction.Login, false, sent);
        // The outcome text serves as the assertion message, so a failed send shows what the server
        // answered.
        assertTrue(sent.await().outcome, sent.outcome.startsWith("success"));
        Recorder<String> token = new Recorder<>();
        // smsCode reads back the code the server generated for this phone, the one the user would
        // otherwise take from the SMS.
        UserApi.loginWithVerify(activity, phone, server.smsCode(phone), false, token);
        // Stored statically, so every later request in the test carries this token.
        AppConfig.token = token.await().data;
        assertNotNull(token.outcome, AppConfig.token);
    }

    @Test
    public void userLogsInBySmsCodeThenReadsTheBaseInfo() throws Exception {
        logInBySms("13900000001");
        Recorder<HVUserBaseInfoBean> info = new Recorder<>();
        UserApi.getUserBaseInfo(activity, false, info);
        // The phone read back from the base info shows that the token belongs to the user just
        // created.
        assertEquals("13900000001", info.await().data.getPhone());

        Recorder<String> wrong = new Recorder<>();
        // A wrong code must end in onError even after a successful login.
        UserApi.loginWithVerify(activity, "13900000001", "000000", false, wrong);
        assertTrue(wrong.await().outcome, wrong.outcome.startsWith("error"));
    }

    @Test
    public void venueListIsFilteredByCityAndPaged() throws Exception {
        Recorder<ArrayList<HVVenueBean>> first = new Recorder<>();
        // All three requests are sent before any await, so they are in flight together, and each
        // Recorder collects only its own answer.
        VenueApi.getVenueList(activity, "310100", 121.4737, 31.2304, null, null, null, null, 1, 2, ApiEnums.ScopeType.All, null, false, first);
        Recorder<ArrayList<HVVenueBean>> second = new Recorder<>();
        VenueApi.getVenueList(activity, "310100", 121.4737, 31.2304, null, null, null, null, 2, 2, ApiEnums.ScopeType.All, null, false, second);
        Recorder<ArrayList<HVVenueBean>> beijing = new Recorder<>();
        VenueApi.getVenueList(activity, "110100", 121.4737, 31.2304, null, null, null, null, 1, 10, ApiEnums.ScopeType.All, null, false, beijing);

        // Page 1 of size 2 gives 2 venues, starting with V1, and page 2 gives the remaining 1, so
        // 310100 has 3 matching venues; 110100 gives only V4.
        assertEquals(2, first.await().data.size());
        assertEquals("V1", first.data.get(0).getVenueId());
        assertEquals(1, second.await().data.size());
        assertEquals(1, beijing.await().data.size());
        assertEquals("V4", beijing.data.get(0).getVenueId());
    }

    @Test
    public void venueOrderIsAddedThenCancelled() throws Exception {
        logInBySms("13900000002");
        // Current epoch seconds plus 86400, one day, cast to int, so the item list is asked for
        // tomorrow.
        int tomorrow = (int) (System.currentTimeMillis() / 1000) + 86400;
        Recorder<HVVenueItemInfoBean> items = new Recorder<>();
        VenueApi.getVenueItemList(activity, "V1", "1", tomorrow, false, items);
        HVVenueItemBean free = null;
        for (HVVenueItemBean item : items.await().data.venueItemList) {
            // Takes the first item whose itemState is 1; if none matches, free stays null and the
            // lines below throw.
            if (free == null && item.itemState == 1) free = item;
        }
        HVAddVenueOrderRequestBean slot = new HVAddVenueOrderRequestBean();
        slot.setItemId(free.venueItemId);
        slot.setItemStartTime(free.itemStartTime);
        slot.setItemEndTime(free.itemEndTime);
        slot.setPrice(free.price);
        HVAddVenueOrderListRequestBean order = new HVAddVenueOrderListRequestBean();
        order.setOrder(new ArrayList<>(java.util.Collections.singletonList(slot)));
        // The order holds one slot, and its total equals that slot's price.
        order.setTotalPrice(free.price);

        Recorder<HVAddOrderBean> added = new Recorder<>();
        OrderApi.addOrderV2(activity, ApiEnums.SourceType.Venue, order, null, false, added);
        String orderId = added.await().data.getOrderId();
        Recorder<Boolean> cancelled = new Recorder<>();
        OrderApi.cancelOrder(activity, ApiEnums.SourceType.Venue, orderId, false, cancelled);
        assertEquals(Boolean.TRUE, cancelled.await().data);
        Recorder<HVMyOrderInfoBean> info = new Recorder<>();
        OrderApi.getOrderInfo(activity, ApiEnums.SourceType.Venue, orderId, false, info);
        // Once cancelled, the order reads back as Cancel and keeps the slot's price as its actual
        // price, compared within 0.001.
        assertEquals(ApiEnums.OrderStatus.Cancel, info.await().data.getOrderState());
        assertEquals(free.price, info.data.getActualPrice(), 0.001);
    }

    @Test
    public void couponCodeIsTakenOnceAndRefusedTheSecondTime() throws Exception {
        logInBySms("13900000003");
        Recorder<Boolean> first = new Recorder<>();
        // The same code twice for the same user: the first call adds the card and the second ends
        // in onError.
        UserApi.addUserCard(activity, "WELCOME10", false, first);
        assertEquals(Boolean.TRUE, first.await().data);
        Recorder<Boolean> second = new Recorder<>();
        UserApi.addUserCard(activity, "WELCOME10", false, second);
        assertTrue(second.await().outcome, second.outcome.startsWith("error"));
    }
}
