/*
 * Exercises finding and buying courses end to end under Robolectric. Most tests first pick
 * Shanghai on the course tab through courseTab(), which makes the server list that city's courses.
 * They then move from screen to screen with next() and poll with waitUntil wherever a server reply
 * fills a view. Tests that buy log in before tapping buy, because a guest is sent to the login
 * screen instead. The count-dialog tests build ProductCountDialog directly from a Gson-parsed
 * product type, so its stock, cap and price rules are checked without the server.
 */
package com.melberex.activity;

import static com.melberex.AppTestSupport.next;
import static com.melberex.AppTestSupport.settle;
import static com.melberex.AppTestSupport.start;
import static com.melberex.AppTestSupport.text;
import static com.melberex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.classic.okhttp.api.Recorder;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.beans.HVProductTypeItemBean;
import com.google.gson.Gson;
import com.melberex.AppTestSupport;
import com.melberex.R;
import com.melberex.view.bottomview.ProductCountDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

import standin.server.AppServer;

/**
 * Course jobs (14 browse, 10 search, 15 detail and buy) through the app's screens against the stand-in
 * server, in Shanghai (picked on the course tab): 少儿游泳入门课 (P1, swimming, Xuhui) and 羽毛球私教课 (P2,
 * badminton, Huangpu).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /**
     * A new server for each test, so orders and collections made in one test do not reach the
     * next.
     */
    private AppServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** The course tab lists the city's courses; "all courses" filters them by sport. */
    @Test
    public void browsesCoursesBySport() {
        MainActivity main = courseTab();
        // The list shows three rows for the city's two courses. Row 1 is the badminton course and
        // row 2 the swimming one, as the buy test's click on position 2 shows.
        assertEquals("羽毛球私教课", text(row(main.findViewById(R.id.lv_course), 1), R.id.tv_product_title));
        main.findViewById(R.id.tv_all_course).performClick();
        SearchResultActivity all = next(main, SearchResultActivity.class);
        // The result list fills only after the server replies, so the count is polled instead of
        // checked once.
        waitUntil("courses listed", () -> all.mXvSearchLayout.getAdapter().getItemCount() == 2);
        all.findViewById(R.id.ll_select_sport).performClick();
        // Row 3 of the sports popup is swimming, as the label check after the wait confirms.
        popupItem(3).performClick();
        waitUntil("the swimming course", () -> all.mXvSearchLayout.getAdapter().getItemCount() == 1);
        assertEquals("游泳", all.mTvSport.getText().toString());
        // findViewHolderForAdapterPosition returns the laid-out row, so the click lands on the
        // view a user would tap.
        View course = all.mXvSearchLayout.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("少儿游泳入门课", text(course, R.id.tv_product_title));
        course.performClick();
        assertEquals("P1", next(all, ProductDetailsActivity.class).getIntent().getStringExtra("productId"));
    }

    /** A keyword finds its course; the search reopens with it in the history and the course tags. */
    @Test
    public void searchesCoursesByKeywordAndTag() {
        MainActivity main = courseTab();
        main.findViewById(R.id.tv_search).performClick();
        // The search screen is built from the intent that main started and is held through a
        // controller, so the test drives its pause, stop and destroy itself.
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        submit(search.get().mSvSearch, "游泳");
        // Submitting a keyword finishes the search screen and starts the result screen.
        assertTrue(search.get().isFinishing());
        // The finished search screen is taken through the rest of its lifecycle, as the system
        // would do. The search opened later must still show the keyword as its first history
        // entry.
        search.pause().stop().destroy();
        SearchResultActivity found = next(search.get(), SearchResultActivity.class);
        waitUntil("course found", () -> found.mXvSearchLayout.getAdapter().getItemCount() == 1);
        // Tapping the result head goes back into search.
        found.findViewById(R.id.fl_result_head).performClick();
        SearchActivity again = next(found, SearchActivity.class);
        assertEquals("游泳", ((ListView) again.mSvSearch.findViewById(R.id.search_lv_tips)).getAdapter().getItem(0));
        // The tags arrive from the server. Once all three are in, the loading dialog must be
        // closed.
        waitUntil("course tags", () -> again.mSvSearch.tabLayout.getChildCount() == 3);
        assertFalse(again.loadingDialog.isShowing());
        // Tag 2 is 私教; tapping it searches by that tag and finds only the badminton course.
        View tag = again.mSvSearch.tabLayout.getChildAt(2);
        assertEquals("私教", ((TextView) tag).getText().toString());
        tag.performClick();
        SearchResultActivity tagged = next(again, SearchResultActivity.class);
        waitUntil("tagged course", () -> tagged.mXvSearchLayout.getAdapter().getItemCount() == 1);
        View course = tagged.mXvSearchLayout.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("羽毛球私教课", text(course, R.id.tv_product_title));
    }

    /** From the course list, the detail shows the course, its photos and its venue's map; two are bought and the order shows. */
    @Test
    public void buysACourseFromTheCourseTab() throws Exception {
        MainActivity main = courseTab();
        // Logging in before the detail opens makes buy lead to the count dialog instead of the
        // login screen.
        AppTestSupport.logIn(main, server, "13800000000");
        ListView courses = main.findViewById(R.id.lv_course);
        // Position 2 is the swimming course, P1.
        courses.performItemClick(null, 2, 0);
        ProductDetailsActivity detail = next(main, ProductDetailsActivity.class);
        // The detail list is one head row plus one row per type: three rows for P1, two for P2.
        waitUntil("types listed", () -> detail.lvProduct.getCount() == 3);
        View head = row(detail.lvProduct, 0);
        assertEquals("少儿游泳入门课", text(head, R.id.tv_product_title));
        // The head shows the price range across the types and the discount label.
        assertEquals("¥640 - 1200", text(head, R.id.tv_product_prise));
        assertEquals("限时8折", text(head, R.id.tv_product_hui));
        head.findViewById(R.id.iv_product_cover).performClick();
        // The cover opens the image viewer on the first of two photos.
        assertEquals("1/2", next(detail, ShowImagActivity.class).mShowimageText.getText().toString());
        head.findViewById(R.id.ll_gym_adress).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(LocationMapActivity.class.getName(), map.getComponent().getClassName());
        // The venue row opens the map at the venue's latitude. The latitude is a double, so it is
        // compared within a tolerance.
        assertEquals(31.188, map.getDoubleExtra("is_latitude", 0), 1e-6);

        ProductCountDialog count = openCountDialog(detail);
        // One tap on add takes the count from 1 to 2, so the total is 2 × 640 = 1280.
        count.findViewById(R.id.tv_card_add).performClick();
        assertEquals("¥1280", text(count.getWindow().getDecorView(), R.id.tv_total_price));
        count.findViewById(R.id.btn_confirm).performClick();
        // The order is created on the server first, so the test waits until an activity has been
        // started before reading it.
        waitUntil("order opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        OrderDetailActivity order = next(detail, OrderDetailActivity.class);
        // The order lines are added after the order loads; one type bought gives one line.
        waitUntil("order shown", () -> order.mLlOrderDetailAdd.getChildCount() == 1);
        View bought = order.mLlOrderDetailAdd.getChildAt(0);
        assertEquals("10次课 x2", text(bought, R.id.tv_product_name) + " " + text(bought, R.id.tv_product_num));
        assertEquals("¥1280", order.mTvOrderPrice.getText().toString());
    }

    /** With an unpaid order waiting, buying again offers that order and opens it. */
    @Test
    public void anUnpaidOrderIsOfferedInsteadOfANewOne() throws Exception {
        // P2 has a single type, so row 1 holds the only buy button.
        ProductDetailsActivity detail = detail("P2");
        ProductCountDialog count = openCountDialog(detail);
        count.findViewById(R.id.btn_confirm).performClick();
        // The dialog closes once the first order exists. That order's id is kept to compare with
        // the order offered later.
        waitUntil("first order", () -> !count.isShowing());
        String unpaid = next(detail, OrderDetailActivity.class).getIntent().getStringExtra("gym_order_id");
        ProductCountDialog again = openCountDialog(detail);
        again.findViewById(R.id.btn_confirm).performClick();
        waitUntil("order reminder", () -> !again.isShowing());
        // The second buy finds the unpaid order and shows a reminder. Its submit button opens that
        // same order, so the two ids must match.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_submit).performClick();
        assertEquals(unpaid, next(detail, OrderDetailActivity.class).getIntent().getStringExtra("gym_order_id"));
    }

    /** A guest who taps "buy" or the star is sent to log in first. */
    @Test
    public void aGuestIsSentToLogIn() {
        // Started without logIn, so no user is in the session.
        ProductDetailsActivity detail = start(ProductDetailsActivity.class, new Intent().putExtra("productId", "P2"));
        // The type rows load from the server even for a guest; the login check happens only on
        // tap.
        waitUntil("types listed", () -> detail.lvProduct.getCount() == 2);
        row(detail.lvProduct, 1).findViewById(R.id.tv_btn_buy).performClick();
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.mIvImgCollect.performClick();
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Jobs 23 and 25 (courses): the star collects the course and uncollects it; sharing goes to the share app (none here). */
    @Test
    public void uncollectsAndSharesACourse() throws Exception {
        ProductDetailsActivity detail = detail("P2");
        // Each tap flips the collection on the server. Once the reply is back, the drawable's
        // resource id shows the new state.
        detail.mIvImgCollect.performClick();
        waitUntil("collected", () -> star(detail) == R.mipmap.icon_star_press);
        detail.mIvImgCollect.performClick();
        waitUntil("uncollected", () -> star(detail) == R.mipmap.icon_starblue_normal);
        Recorder<ArrayList<HVProductInfoBean>> collected = new Recorder<>();
        // Reads the collected courses straight from the server. After collecting and then
        // uncollecting, the list must be empty.
        UserApi.getMyCollectionProductList(detail, 1, 10, 2, null, null, false, collected);
        assertTrue(collected.await().data.isEmpty());
        detail.mIvShare.performClick();
        // Sharing to a friend with no share app installed ends in a toast, not an opened activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.llayout_friend).performClick();
        settle();
        assertEquals("请先安装微信客服端", ShadowToast.getTextOfLatestToast());
    }

    /** AllProductActivity (opened by no screen): the city's courses by sport (the wheel reopens on it) and by area. */
    @Test
    public void allCoursesScreenFiltersBySportAndArea() {
        // courseTab is called only to pick Shanghai; its main screen is not used after that.
        courseTab();
        AllProductActivity all = start(AllProductActivity.class, new Intent());
        waitUntil("courses listed", () -> all.listview.getCount() == 2);
        // No loading dialog owned by this screen may still be showing once the list has loaded.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a loading dialog stays", dialog.getOwnerActivity() == all && dialog.isShowing());
        }
        all.category.performClick();
        // Three rows down the sports wheel is swimming.
        pick(3);
        waitUntil("the swimming course", () -> all.listview.getCount() == 1);
        assertEquals("游泳", all.tvGymsCategory.getText().toString());
        assertEquals("少儿游泳入门课", text(row(all.listview, 0), R.id.tv_product_title));
        all.category.performClick();
        // Three rows back up returns to "all". This works only because the wheel reopens on the
        // last pick instead of at the top.
        pick(-3);
        waitUntil("all sports", () -> all.listview.getCount() == 2);
        all.area.performClick();
        // One row down the area wheel is the area that holds only the badminton course.
        pick(1);
        waitUntil("the course in Huangpu", () -> all.listview.getCount() == 1);
        all.listview.performItemClick(null, 0, 0);
        assertEquals("P2", next(all, ProductDetailsActivity.class).getIntent().getStringExtra("productId"));
    }

    /** SearchProductActivity (opened by no screen): a keyword finds its course and is kept for the next visit. */
    @Test
    public void productSearchScreenKeepsItsHistory() {
        courseTab();
        // Built through a controller so the screen can be driven to destroy before a new one is
        // opened.
        ActivityController<SearchProductActivity> screen = Robolectric.buildActivity(SearchProductActivity.class).setup();
        SearchProductActivity search = screen.get();
        // Merely opening the screen must not show the loading dialog.
        assertFalse("nothing loads before a search", search.loadingDialog.isShowing());
        submit(search.mSvSearch, "游泳");
        waitUntil("course found", () -> search.mLvSearchResults.getCount() == 1);
        assertEquals("少儿游泳入门课", text(row(search.mLvSearchResults, 0), R.id.tv_product_title));
        // After destroy, a new instance must list the keyword first in its history.
        screen.pause().stop().destroy();
        SearchProductActivity again = start(SearchProductActivity.class, new Intent());
        assertEquals("游泳", ((ListView) again.mSvSearch.findViewById(R.id.search_lv_tips)).getAdapter().getItem(0));
    }

    /** The count starts at 1 and stays within stock and the per-order cap (0: none), also when held; at 0 nothing can be ordered. */
    @Test
    public void countDialogKeepsTheCountWithinStockAndCap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Stock 20 and cap 2: here the cap is the tighter bound.
        ProductCountDialog capped = countDialog(activity, 20, 2);
        View add = capped.findViewById(R.id.tv_card_add), less = capped.findViewById(R.id.tv_card_less);
        assertEquals("1", text(capped.getWindow().getDecorView(), R.id.tv_card_number));
        add.performClick();
        // At 2 the cap is reached and add turns off. The total is 2 × 640 = 1280.
        assertFalse(add.isEnabled());
        assertEquals(2, capped.buildRequestBean().count);
        assertEquals(1280.0, capped.buildRequestBean().totalPrice, 0.001);
        // Two taps on less go from 2 to 0. At 0, both less and confirm must be disabled.
        less.performClick();
        less.performClick();
        assertEquals("0", text(capped.getWindow().getDecorView(), R.id.tv_card_number));
        assertFalse(less.isEnabled());
        assertFalse(capped.findViewById(R.id.btn_confirm).isEnabled());

        // Stock 3 with cap 0, which means no cap: holding add repeats it until the stock stops it
        // at 3.
        ProductCountDialog uncapped = countDialog(activity, 3, 0);
        View hold = uncapped.findViewById(R.id.tv_card_add);
        // The button is marked pressed before the long click, as a held finger would leave it. It
        // is released only after add has turned itself off.
        hold.setPressed(true);
        hold.performLongClick();
        waitUntil("held up to the stock", () -> !hold.isEnabled());
        hold.setPressed(false);
        assertEquals(3, uncapped.buildRequestBean().count);

        // With no stock the count starts at 0, so add and confirm are off from the start.
        ProductCountDialog soldOut = countDialog(activity, 0, 2);
        assertEquals("0", text(soldOut.getWindow().getDecorView(), R.id.tv_card_number));
        assertFalse(soldOut.findViewById(R.id.btn_confirm).isEnabled());
        assertFalse(soldOut.findViewById(R.id.tv_card_add).isEnabled());
    }

    /** Under a locale that writes decimals with a comma, a price with cents still totals: the order is sent. */
    @Test
    public void countDialogTotalsCentsUnderACommaLocale() {
        // The default locale is global, so it is saved here and restored in finally to keep later
        // tests on their own number format.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Gson reads the unquoted keys and single quotes. The price 99.5 has cents, which this
            // locale writes with a comma.
            HVProductTypeItemBean type = new Gson().fromJson("{productTypeId:'T',discountPrice:99.5,stockNum:5}", HVProductTypeItemBean.class);
            ProductCountDialog dialog = new ProductCountDialog(Robolectric.buildActivity(Activity.class).setup().get(), R.style.BottomToTopAnim, type);
            dialog.show();
            // One unit at 99.5 must total 99.5 under this locale.
            assertEquals(99.5, dialog.buildRequestBean().totalPrice, 0.001);
        } finally {
            Locale.setDefault(saved);
        }
    }

    /** The course tab, switched to Shanghai through its city label. */
    private static MainActivity courseTab() {
        // Child 1 of the tab bar is the course tab.
        MainActivity main = AppTestSupport.startApp();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        main.findViewById(R.id.tv_city).performClick();
        CityActivity cities = next(main, CityActivity.class);
        // The city grid loads from the server and item 0 is Shanghai. After the pick, the course
        // list reloads to three rows.
        waitUntil("cities listed", () -> cities.mGvCity.getCount() == 3);
        cities.mGvCity.performItemClick(null, 0, 0);
        ListView courses = main.findViewById(R.id.lv_course);
        waitUntil("courses of Shanghai", () -> courses.getCount() == 3);
        return main;
    }

    /**
     * Opens a product's detail with a user logged in. The wait for two rows fits a product with
     * one type, such as P2.
     */
    private ProductDetailsActivity detail(String productId) throws Exception {
        ProductDetailsActivity detail = start(ProductDetailsActivity.class, new Intent().putExtra("productId", productId));
        AppTestSupport.logIn(detail, server, "13800000000");
        waitUntil("types listed", () -> detail.lvProduct.getCount() == 2);
        return detail;
    }

    /** Taps "buy" on the first type, as the user does. */
    private static ProductCountDialog openCountDialog(ProductDetailsActivity detail) {
        // Row 1 is the first type row, just below the head row.
        row(detail.lvProduct, 1).findViewById(R.id.tv_btn_buy).performClick();
        // settle lets the dialog show before it is fetched as the latest dialog.
        settle();
        return (ProductCountDialog) ShadowDialog.getLatestDialog();
    }

    /** The list's row as the list makes it. */
    private static View row(ListView list, int position) {
        // Asks the adapter for a new view of the row, so it works even for rows the ListView has
        // not laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static void submit(View searchView, String keyword) {
        EditText input = searchView.findViewById(R.id.search_et_input);
        input.setText(keyword);
        // Sends the IME search action to the field, which runs the same path as the keyboard's
        // search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A row of the open filter popup (sports or areas; 0 is "all"). */
    private static View popupItem(int position) {
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_select_sport);
        // The popup's list is not laid out by itself under the test. Measuring it and laying it
        // out at 480×800 creates its view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the open wheel dialog by some rows (down the list when positive) and confirms, as the user does. */
    private static void pick(int rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.wheel_gyms_category);
        // One row is taken as 18 × scaledDensity × 2.2 pixels, cut to an int. At scaledDensity 1
        // that is 39 pixels, so pick(3) drags the finger up by 117.
        float y = 200, step = (int) (18 * wheel.getResources().getDisplayMetrics().scaledDensity * 2.2f);
        // Down, move and up carry rising event times, so the wheel sees one slow drag that ends
        // over the target row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 10, y - rows * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, y - rows * step, 0));
        dialog.findViewById(R.id.select_submit).performClick();
    }

    private static int star(ProductDetailsActivity detail) {
        // The Robolectric shadow of the drawable keeps the resource id it was made from, which
        // tells which star icon is shown.
        return shadowOf(((ImageView) detail.mIvImgCollect).getDrawable()).getCreatedFromResId();
    }

    private static ProductCountDialog countDialog(Activity activity, int stock, int max) {
        // A unit price of 640 makes every total a multiple of 640. A maxPayNum of 0 means no cap,
        // as the count test relies on.
        HVProductTypeItemBean type = new Gson().fromJson("{productTypeId:'T',productTypeName:'课',discountPrice:640,stockNum:" + stock
                + ",maxPayNum:" + max + "}", HVProductTypeItemBean.class);
        ProductCountDialog dialog = new ProductCountDialog(activity, R.style.BottomToTopAnim, type);
        dialog.show();
        return dialog;
    }
}
