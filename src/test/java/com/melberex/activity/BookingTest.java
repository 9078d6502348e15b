/*
 * Drives venue booking end to end under Robolectric against a local AppServer. Each test starts
 * the server and logs PHONE in. It then builds orders either through the screens (venue day list,
 * seat grid, order screen) or straight through OrderApi.addOrderV2 via addOrder, and checks both
 * what the screens show and what the server stores, read back through serverOrder. Slot times are
 * computed in the system time zone, OrderDetailActivity is opened with the extras the app's own
 * screens pass, and confirmation dialogs are answered through the "ComDialog" fragment.
 */
package com.melberex.activity;

import static com.melberex.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.classic.okhttp.RequestBeans.HVAddVenueOrderListRequestBean;
import com.classic.okhttp.RequestBeans.HVAddVenueOrderRequestBean;
import com.classic.okhttp.api.OrderApi;
import com.classic.okhttp.api.Recorder;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVAddOrderBean;
import com.classic.okhttp.beans.HVMyMessageInfoBean;
import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.beans.HVOrderCardBean;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.AppTestSupport;
import com.melberex.R;
import com.melberex.helper.OrderPopupDialog;
import com.melberex.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import standin.server.AppServer;

/**
 * Booking a venue slot and what is done with the order: coupon, pay, cancel, refund, my orders.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    private static final String PHONE = "13800000000";
    /**
     * Started in setUp and stopped in tearDown, once per test.
     */
    private AppServer server;
    /**
     * The activity logIn returns; every direct OrderApi and UserApi call uses it as context, and
     * logIn(host, server, phone) later switches the logged-in user on it.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The server must already be running here, since logging in goes through it.
        host = AppTestSupport.logIn(server, PHONE);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** Starts of V1's badminton slots: `day` days from today at `hour` o'clock. */
    private static int slot(int day, int hour) {
        // Uses the system default zone, the same one addOrder uses to price a slot. Example:
        // slot(1, 8) is tomorrow at 08:00 local time, in epoch seconds.
        return (int) LocalDate.now().plusDays(day).atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Places a V1 badminton order on field V1F1 for the slot starts given, as SeatChoseActivity sends it. */
    private String addOrder(int... starts) throws Exception {
        ArrayList<HVAddVenueOrderRequestBean> items = new ArrayList<>();
        double total = 0;
        for (int start : starts) {
            // One request item per slot; the id joins field V1F1 and the start second, and each
            // item lasts 3600 seconds.
            HVAddVenueOrderRequestBean item = new HVAddVenueOrderRequestBean();
            item.setItemId("V1F1_" + start);
            item.setItemStartTime(start);
            item.setItemEndTime(start + 3600);
            // Starts at 18:00 or later cost 60, earlier ones 40. For example, slot(1, 8) is priced
            // 40 and slot(1, 18) is priced 60.
            item.setPrice(Instant.ofEpochSecond(start).atZone(ZoneId.systemDefault()).getHour() >= 18 ? 60 : 40);
            // The order total is the sum of its item prices: slots at 8:00 and 9:00 give 80.
            total += item.price;
            items.add(item);
        }
        HVAddVenueOrderListRequestBean order = new HVAddVenueOrderListRequestBean();
        order.setOrder(items);
        order.setTotalPrice(total);
        Recorder<HVAddOrderBean> added = new Recorder<>();
        OrderApi.addOrderV2(host, ApiEnums.SourceType.Venue, order, null, false, added);
        // await blocks until the callback has fired, so the returned id is the server's id for the
        // new order.
        return added.await().data.getOrderId();
    }

    /** The order screen as SeatChoseAddOrderCallback opens it for a new order. */
    private OrderDetailActivity openOrder(String orderId) {
        Intent intent = new Intent();
        intent.putExtra("gym_order_id", orderId);
        intent.putExtra("is_confirm", "is_confirm");
        intent.putExtra("from_gym", "from_gym");
        // Together with is_confirm and from_gym, these are the extras that mark a freshly placed
        // order.
        intent.putExtra("gym_order_unpay_type", 1);
        return AppTestSupport.start(OrderDetailActivity.class, intent);
    }

    private HVMyOrderInfoBean serverOrder(String orderId) throws Exception {
        Recorder<HVMyOrderInfoBean> info = new Recorder<>();
        // Reads the order back from the server, so assertions check stored state rather than only
        // what a screen shows.
        OrderApi.getOrderInfo(host, ApiEnums.SourceType.Venue, orderId, false, info);
        return info.await().data;
    }

    /** Clicks a button of the ContactDialog the screen shows. */
    private static void clickDialog(FragmentActivity activity, int button) {
        // Idles the main looper first so the dialog fragment's pending transaction is committed
        // before findFragmentByTag looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        ((weight.ContactDialog) activity.getSupportFragmentManager().findFragmentByTag("ComDialog"))
                .getDialog().findViewById(button).performClick();
        // Lets the requests and screen changes the click starts finish before the caller asserts.
        AppTestSupport.settle();
    }

    /** The free cells of the seat grid, field by field. */
    private static List<TextView> freeCells(SeatChoseActivity seats) {
        List<TextView> cells = new ArrayList<>();
        // Each child of the grid is one field's column, and each column's children are that
        // field's hourly cells.
        LinearLayout grid = seats.findViewById(R.id.ll_seat_item);
        for (int c = 0; c < grid.getChildCount(); c++) {
            LinearLayout column = (LinearLayout) grid.getChildAt(c);
            for (int r = 0; r < column.getChildCount(); r++) {
                // A non-null tag marks a bookable cell. Columns are walked in turn, so in the
                // tests index 0 is the first field's 08:00 cell and index 10 its 18:00 cell.
                if (column.getChildAt(r).getTag() != null) {
                    cells.add((TextView) column.getChildAt(r));
                }
            }
        }
        return cells;
    }

    /** From the venue's booking tab, tomorrow's "order" button to the seat screen. */
    private SeatChoseActivity openSeatsFromVenue() {
        Intent intent = new Intent();
        intent.putExtra("venueId", "V1");
        GymDetailActivity venue = AppTestSupport.start(GymDetailActivity.class, intent);
        RecyclerView days = venue.findViewById(R.id.rv_gym_order);
        // Scrolls to tomorrow's row and lays it out; without that,
        // findViewHolderForAdapterPosition can return null for a row not yet bound.
        days.scrollToPosition(1);
        AppTestSupport.settle();
        days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_order).performClick();
        return AppTestSupport.next(venue, SeatChoseActivity.class);
    }

    @Test
    public void bookTwoSlotsFromTheVenueOpensTheUnpaidOrder() throws Exception {
        SeatChoseActivity seats = openSeatsFromVenue();
        List<TextView> free = freeCells(seats);
        // Two fields with 14 hourly slots each are free tomorrow.
        assertEquals(2 * 14, free.size());
        free.get(0).performClick();
        free.get(1).performClick();
        // Two off-peak slots at 40 each give ¥80.
        assertEquals("¥80", text(seats, R.id.tv_seat_price));
        seats.findViewById(R.id.tv_order).performClick();
        AppTestSupport.settle();
        OrderDetailActivity order = AppTestSupport.next(seats, OrderDetailActivity.class);
        assertEquals("人民广场羽毛球馆", text(order, R.id.tv_order_gym_name));
        // One detail row per booked slot.
        assertEquals(2, ((LinearLayout) order.findViewById(R.id.ll_order_detail_add)).getChildCount());
        assertEquals("实际支付：¥80", text(order, R.id.tv_actual_price));
        // Placing the order from the seat screen leaves it stored as unpaid.
        assertEquals(ApiEnums.OrderStatus.Nopay, serverOrder(order.orderInfo.getOrderId()).getOrderState());
    }

    @Test
    public void seatPicksKeepTheTotalAndStopAtTheVenuesMaximum() throws Exception {
        SeatChoseActivity seats = openSeatsFromVenue();
        List<TextView> free = freeCells(seats);
        free.get(10).performClick();  // 18:00, peak
        free.get(0).performClick();
        free.get(1).performClick();
        // The 18:00 pick costs 60, and the 08:00 and 09:00 picks cost 40 each: 60 + 40 + 40 = 140.
        assertEquals("¥140", text(seats, R.id.tv_seat_price));
        free.get(1).performClick();  // tapped again: dropped
        // 140 − 40 = 100.
        assertEquals("¥100", text(seats, R.id.tv_seat_price));
        free.get(2).performClick();
        free.get(3).performClick();
        free.get(4).performClick();  // a fifth pick is refused: V1 takes 4 per order
        assertEquals("最多只能选4个", ShadowToast.getTextOfLatestToast());
        // The 10:00 and 11:00 picks raise the total to 180; the refused fifth pick leaves it
        // there.
        assertEquals("¥180", text(seats, R.id.tv_seat_price));
        RecyclerView picked = seats.findViewById(R.id.rv_seat_selected);
        assertEquals(4, picked.getAdapter().getItemCount());

        // a slot that another user takes meanwhile is reported and dropped from the picks
        AppTestSupport.logIn(host, server, "13900000002");
        addOrder(slot(1, 8));
        AppTestSupport.logIn(host, server, PHONE);
        seats.findViewById(R.id.tv_order).performClick();
        AppTestSupport.settle();
        // Confirming the report drops the taken 08:00 pick: 180 − 40 = 140.
        clickDialog(seats, R.id.dialog_contact_submit);
        assertEquals("¥140", text(seats, R.id.tv_seat_price));
        picked.getChildAt(0).findViewById(R.id.iv_close).performClick();  // dropped from the picked list
        // 140 − 60 = 80, so the first picked row is the 18:00 pick.
        assertEquals("¥80", text(seats, R.id.tv_seat_price));

        // with an unpaid order of one's own, ordering leads to that order
        String unpaid = addOrder(slot(1, 12));
        seats.findViewById(R.id.tv_order).performClick();
        AppTestSupport.settle();
        clickDialog(seats, R.id.dialog_contact_submit);
        // The screen opens the existing unpaid order instead of placing the picks as a new one.
        assertEquals(unpaid, AppTestSupport.next(seats, OrderDetailActivity.class).orderInfo.getOrderId());
    }

    @Test
    public void couponFromMyCouponsIsTakenOffTheOrder() throws Exception {
        Recorder<Boolean> card = new Recorder<>();
        // Adds the coupon to the user's cards; awaiting it ensures the order screen counts it when
        // it opens.
        UserApi.addUserCard(host, "WELCOME10", false, card);
        card.await();
        String orderId = addOrder(slot(1, 8), slot(1, 9));
        OrderDetailActivity order = openOrder(orderId);
        assertEquals("1张可用", text(order, R.id.tv_confirm_discount));
        order.findViewById(R.id.rl_card).performClick();
        MyCouponActivityNew coupons = AppTestSupport.next(order, MyCouponActivityNew.class);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon_list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // Picking a coupon closes the list and hands the choice back to the order screen.
        assertTrue(coupons.isFinishing());
        AppTestSupport.settle();
        assertEquals("新人10元券", text(order, R.id.tv_card));
        // The 80 order total minus the 10 coupon.
        assertEquals("实际支付：¥70", text(order, R.id.tv_actual_price));
        // The server stores the coupon on the order, not just the screen.
        assertEquals(10, serverOrder(orderId).getCard().getCouponMoney(), 0.001);

        // tapping the chosen coupon again stops using it
        order.findViewById(R.id.rl_card).performClick();
        coupons = AppTestSupport.next(order, MyCouponActivityNew.class);
        ((RecyclerView) coupons.findViewById(R.id.rv_coupon_list)).getChildAt(0).performClick();
        AppTestSupport.settle();
        assertEquals("实际支付：¥80", text(order, R.id.tv_actual_price));
        // Deselecting also clears the coupon on the server.
        assertNull(serverOrder(orderId).getCard());
    }

    /** Turning the screen on reloads the order, also after its coupon was taken off elsewhere; closing the screen ends its receiver. */
    @Test
    public void screenOnReloadsTheOrderUntilTheScreenCloses() throws Exception {
        Recorder<Boolean> card = new Recorder<>();
        UserApi.addUserCard(host, "WELCOME10", false, card);
        card.await();
        String orderId = addOrder(slot(1, 8), slot(1, 9));
        OrderDetailActivity order = openOrder(orderId);
        order.findViewById(R.id.rl_card).performClick();
        ((RecyclerView) AppTestSupport.next(order, MyCouponActivityNew.class).findViewById(R.id.rv_coupon_list)).getChildAt(0).performClick();
        AppTestSupport.settle();
        assertEquals("实际支付：¥70", text(order, R.id.tv_actual_price));
        Recorder<HVOrderCardBean> cleared = new Recorder<>();
        // Clears the coupon through the API, outside the screen, which still shows ¥70 until it
        // reloads.
        OrderApi.updateOrderCouponInfo(host, orderId, null, null, null, false, cleared);
        cleared.await();
        // The screen-on broadcast makes the order screen fetch the order again, so it now shows
        // the full ¥80.
        order.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppTestSupport.settle();
        assertEquals("实际支付：¥80", text(order, R.id.tv_actual_price));
        AppTestSupport.closeAll();
        // Once the screens are closed, no receiver for screen-on is left registered.
        assertTrue(shadowOf(order.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_ON)).isEmpty());
    }

    @Test
    public void payingWithTheStandInLeavesTheOrderUnpaid() throws Exception {
        String orderId = addOrder(slot(1, 8));
        OrderDetailActivity order = openOrder(orderId);
        order.findViewById(R.id.ll_true_pay).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirms the picker with its default choice; the payment that follows fails here.
        picker.findViewById(R.id.btn_confirm).performClick();
        // The pay result arrives asynchronously, so this waits for the result dialog instead of
        // settling once.
        AppTestSupport.waitUntil("pay result", () -> order.payDialog != null && order.payDialog.isShowing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        OrderPopupDialog result = order.payDialog;
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.dialog_contact_title)).getText().toString());
        // A failed payment leaves the stored order unpaid.
        assertEquals(ApiEnums.OrderStatus.Nopay, serverOrder(orderId).getOrderState());
        result.findViewById(R.id.dialog_contact_submit).performClick();  // 重新支付
        picker = ShadowDialog.getLatestDialog();
        // The retry opens a new picker dialog rather than reusing the result dialog.
        assertTrue(picker != result && picker.isShowing());
        picker.findViewById(R.id.llayout_wei).performClick();  // 微信支付
        picker.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.settle();
        AppTestSupport.next(order, WXPayEntryActivity.class);  // WeChat's answer: not paid
        // A second result dialog replaces the first one after WeChat's answer.
        assertTrue(order.payDialog != result && order.payDialog.isShowing());
        assertEquals("支付失败", ((TextView) order.payDialog.findViewById(R.id.dialog_contact_title)).getText().toString());
        assertEquals(ApiEnums.OrderStatus.Nopay, serverOrder(orderId).getOrderState());
    }

    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        String orderId = addOrder(slot(1, 8));
        OrderDetailActivity order = openOrder(orderId);
        assertEquals("取消订单", text(order, R.id.tv_right));
        order.findViewById(R.id.tv_right).performClick();
        // Only confirming in the dialog cancels the order; the screen then closes.
        clickDialog(order, R.id.dialog_contact_submit);
        assertTrue(order.isFinishing());
        assertEquals(ApiEnums.OrderStatus.Cancel, serverOrder(orderId).getOrderState());
    }

    @Test
    public void countdownEndsTheUnpaidOrder() throws Exception {
        OrderDetailActivity order = openOrder(addOrder(slot(1, 8)));
        long left = order.payOverTime;
        // A just-placed order has more than 10 and at most 15 minutes left to pay.
        assertTrue(left > 600 && left <= 900);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Shown as mm:ss. For example, 899 seconds left becomes 839 after a minute, which reads
        // "13:59".
        assertEquals(String.format("%02d:%02d", (left - 60) / 60, (left - 60) % 60), text(order, R.id.tv_lave_time));
        // A further `left` seconds runs 60 seconds past the deadline, so the countdown has
        // certainly ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left));
        assertEquals("已超时", text(order, R.id.tv_lave_time));
        // Confirming the timeout dialog closes the order screen.
        clickDialog(order, R.id.dialog_contact_submit);
        assertTrue(order.isFinishing());
    }

    @Test
    public void paidOrderIsRefundedByTheRefundRule() throws Exception {
        // a slot a day or more ahead comes back in full, one 2 to 24 hours ahead at 50%
        ZonedDateTime soon = ZonedDateTime.now().plusHours(3).withMinute(0).withSecond(0).withNano(0);
        // Keeps the near slot within the bookable hours, 08:00 to 21:00. Example: at 20:30, 23:00
        // moves to 08:00 the next day.
        if (soon.getHour() >= 22) {
            soon = soon.plusDays(1).withHour(8);
        } else if (soon.getHour() < 8) {
            // Example: at 04:10, 07:00 becomes 08:00. Dropping the minutes removes under an hour
            // of a three-hour lead, so the slot is always at least two hours ahead.
            soon = soon.withHour(8);
        }
        int near = (int) soon.toEpochSecond();
        // The slot two days ahead at 08:00 is over 24 hours away and comes back in full.
        String orderId = addOrder(slot(2, 8), near);
        // Sets the order paid directly on the server, since paying through the screens does not
        // succeed here.
        server.markPaid(orderId);
        Intent intent = new Intent();  // as MyOrderActivity opens it
        intent.putExtra("gym_order_id", orderId);
        // The extras MyOrderActivity passes, which make the order screen offer a refund instead of
        // payment.
        intent.putExtra("product_tag", 1);
        intent.putExtra("form_my_order", "form_my_order");
        OrderDetailActivity order = AppTestSupport.start(OrderDetailActivity.class, intent);
        assertEquals("退款", text(order, R.id.tv_right));
        assertEquals("提前2小时0分钟可退款", text(order, R.id.tv_revert_rule));
        order.findViewById(R.id.ll_revert_rule).performClick();  // the refund rules page
        WebViewActivity rules = AppTestSupport.next(order, WebViewActivity.class);
        assertEquals("退款详情", text(rules, R.id.tv_title));
        assertEquals("https://h5.gymapp.example/view/rule.html", rules.getIntent().getStringExtra("url"));
        order.findViewById(R.id.tv_right).performClick();
        AppTestSupport.settle();
        ListView fields = order.refundDialog.findViewById(R.id.lv_refund);
        for (int i = 0; i < 2; i++) {
            // Ticks both slots for refund.
            fields.getAdapter().getView(i, null, fields).findViewById(R.id.cb_zhi).performClick();
        }
        double nearPrice = soon.getHour() >= 18 ? 60 : 40;
        // The far slot returns its full 40, the near one half its price. Example: near at 13:00
        // gives 40 + 20 = 60.
        double amount = 40 + nearPrice / 2;
        assertEquals(amount, order.refundDialog.totalRefund, 0.001);
        order.refundDialog.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.settle();
        assertEquals(ApiEnums.OrderStatus.Refund, serverOrder(orderId).getOrderState());
        Recorder<ArrayList<HVMyMessageInfoBean>> messages = new Recorder<>();
        UserApi.getMyMessageList(host, 1, 10, false, messages);
        // The server's refund message gives the amount with two decimals, for example 60.00.
        assertEquals(String.format("订单%s退款%.2f元", orderId, amount), messages.await().data.get(0).getContent());
    }

    @Test
    public void myOrdersFromTheMineTabCountDownAndOpenTheOrder() throws Exception {
        String orderId = addOrder(slot(1, 8));
        MainActivity main = AppTestSupport.start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        // One simulated second lets the countdown tick and fill the reminder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String remind = text(main, R.id.tv_pay_remind);  // the unpaid order's reminder
        // The order was just placed, so close to 15 minutes remain: 15:00 or 14:xx.
        assertTrue(remind, remind.matches("1[45]:\\d\\d"));
        main.findViewById(R.id.ll_my_order).performClick();
        AppTestSupport.settle();
        MyOrderActivity orders = AppTestSupport.next(main, MyOrderActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = orders.findViewById(R.id.lv_my_order);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("人民广场羽毛球馆", AppTestSupport.text(row, R.id.tv_gym_name));
        String before = AppTestSupport.text(row, R.id.tv_left_time);
        assertTrue(before, before.matches("1[45]:\\d\\d"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row = list.getAdapter().getView(0, null, list);
        // Rebinding the row two seconds later shows a different time, so the list rows count down
        // as well.
        assertFalse(before.equals(AppTestSupport.text(row, R.id.tv_left_time)));
        // a pull to refresh and a load past the last page each end their own spinner
        orders.mBlOrder.beginRefreshing();
        AppTestSupport.settle();
        assertEquals(View.GONE, orders.mBlOrder.getChildAt(1).getVisibility());
        orders.mBlOrder.beginLoadingMore();
        AppTestSupport.settle();
        assertEquals(View.GONE, orders.mBlOrder.getChildAt(2).getVisibility());
        // Tapping the row opens the detail screen for that order.
        list.performItemClick(row, 0, 0);
        OrderDetailActivity order = AppTestSupport.next(orders, OrderDetailActivity.class);
        assertEquals(orderId, order.orderInfo.getOrderId());
        // Opened from the list, the screen shows no payment result dialog.
        assertNull(order.payDialog);
    }
}
