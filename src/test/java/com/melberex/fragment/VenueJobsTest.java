/*
 * Drives the app's venue screens under Robolectric against an AppServer that is started before and
 * stopped after each test, and checks what each screen shows and which activity or intent each tap
 * leads to. Most tests go through startApp, which runs the launch path and then picks the
 * GymnasiumsFragment out of MainActivity into the home field; every homeView lookup needs that
 * field set first. openCities, chooseCity, findPlace and resultsMap chain those steps. rows, bind,
 * inWindows, drag and spin read lists and work popups and wheels as a finger would. The
 * VenueMapManager singleton's venue list is emptied before each test and on each restart, so
 * markers come only from the current run.
 */
package com.melberex.fragment;

import static com.melberex.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.melberex.AppTestSupport;
import com.melberex.R;
import com.melberex.activity.CityActivity;
import com.melberex.activity.CodeLoginActivity;
import com.melberex.activity.GymDetailActivity;
import com.melberex.activity.LocationMapActivity;
import com.melberex.activity.MainActivity;
import com.melberex.activity.ReportActivity;
import com.melberex.activity.SearchActivity;
import com.melberex.activity.SearchResultActivity;
import com.melberex.activity.SeatChoseActivity;
import com.melberex.activity.ShowImagActivity;
import com.melberex.activity.WebViewActivity;
import com.melberex.helper.VenueMapManager;
import com.melberex.view.bottomview.MapNavigationDialog;
import com.melberex.view.bottomview.RecommendDialog;
import com.melberex.view.bottomview.ShareDialog;
import com.melberex.view.wheel.DateTimeWheelDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.server.AppServer;
import weight.ContactDialog;
import weight.SearchView;

/**
 * Venue jobs through the app's screens against the stand-in server: city, home browse,
 * find, search, map, venue detail, collect, share, report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VenueJobsTest {
    /**
     * Handed to AppTestSupport.logIn by the tests that need a logged-in user, so the session
     * belongs to this test's server.
     */
    private AppServer server;
    private MainActivity main;
    /**
     * Set only by startApp. Until then it is null, and homeView fails.
     */
    private GymnasiumsFragment home;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        // VenueMapManager is a singleton that keeps its venues between screens, so each test
        // starts with it empty.
        VenueMapManager.getInstance().venues.clear();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** The app from its launcher screen: the splash, then the home tab with its requests done. */
    private void startApp() {
        main = AppTestSupport.startApp();
        // If no GymnasiumsFragment is found, home keeps its earlier value. If several are found,
        // the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GymnasiumsFragment) home = (GymnasiumsFragment) f;
        }
    }

    /** The app started again in a new process; the saved files stay. */
    private void restartApp() {
        // The order matters: screens close, the process state resets, the map venues empty, and
        // only then does the app launch again. Files written by the earlier run stay, which is
        // what the restart tests rely on.
        AppTestSupport.closeAll();
        AppTestSupport.newProcess();
        VenueMapManager.getInstance().venues.clear();
        startApp();
    }

    private <T extends View> T homeView(int id) {
        // getView is non-null only once the fragment has built its view, which startApp's launch
        // has done.
        return home.getView().findViewById(id);
    }

    private CityActivity openCities() {
        homeView(R.id.tv_city).performClick();
        CityActivity city = AppTestSupport.next(main, CityActivity.class);
        // Waits until the grid holds the three cities the tests pick from, because the list
        // arrives from the server after the screen opens.
        AppTestSupport.waitUntil("cities shown", () -> ((GridView) city.findViewById(R.id.gv_city)).getCount() == 3);
        return city;
    }

    private static void chooseCity(CityActivity city, String name) {
        GridView grid = city.findViewById(R.id.gv_city);
        for (int i = 0; i < grid.getCount(); i++) {
            // Builds each cell with getView(i, null, grid) to read its name, since cells are not
            // laid out in a test. Every cell whose text matches is clicked, so a duplicate name
            // would be chosen twice.
            if (name.equals(((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString())) {
                grid.performItemClick(null, i, i);
            }
        }
        // Choosing a city finishes the city screen. settle then lets home reload for the new city.
        assertTrue(city.isFinishing());
        AppTestSupport.settle();
    }

    /** Home in Shanghai → find place → the venue results. */
    private SearchResultActivity findPlace() {
        startApp();
        chooseCity(openCities(), "上海");
        homeView(R.id.tv_find_place).performClick();
        return AppTestSupport.next(main, SearchResultActivity.class);
    }

    /** Home in Shanghai → find place → the venues on the map. */
    private LocationMapActivity resultsMap() {
        SearchResultActivity result = findPlace();
        result.findViewById(R.id.tv_search_map).performClick();
        return AppTestSupport.next(result, LocationMapActivity.class);
    }

    /** Taps a page of the home banner; gives the number of pages. */
    private int clickBanner(int page) {
        // The banner's first child is the ViewPager that holds its pages.
        ViewPager banner = (ViewPager) ((ViewGroup) homeView(R.id.cb_Banner)).getChildAt(0);
        ((View) banner.getAdapter().instantiateItem(banner, page)).performClick();
        // The page count lets callers check the banner's size. For example, Shanghai's banner
        // gives 2.
        return banner.getAdapter().getCount();
    }

    /** What a venue list shows: venue names, "-" for the no-match tip row. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int type = list.getAdapter().getItemViewType(i);
            // Type 0 is the no-match tip row and type 1 is a venue row. For example, a home list
            // of header, three venues and footer yields three names.
            if (type != 0 && type != 1) continue; // the home header, the loading footer
            View row = bind(list, i).itemView;
            rows.add(type == 0 ? "-" : AppTestSupport.text(row, R.id.tv_gym_name));
        }
        return rows;
    }

    /** A list row as the list binds it. */
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound for every call, instead of reusing on-screen
        // children, so positions that are scrolled out of view can be read and clicked too. The
        // holder is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** A view in the topmost window that shows it (popups included). */
    private static <T extends View> T inWindows(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Scans from the last added window backwards, so a popup opened later wins over the screen
        // beneath it. isShown skips views in windows that are hidden.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return (T) v;
        }
        // The message carries the raw resource id that no window shows.
        throw new AssertionError("no window shows " + id);
    }

    /** A finger drag: down, a slow move by dy, up. */
    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // Every drag starts at (50, 350), so dy alone decides the distance. Spreading the events
        // over 9 s keeps the gesture slow.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 350, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 50, 350 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 9000, MotionEvent.ACTION_UP, 50, 350 + dy, 0));
        // Half a second of main-looper time lets the scroll and any work it posts run before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Turns a wheel (LoopView, 18 sp rows) on by whole rows. */
    private static void spin(View wheel, int rows) {
        // One row is taken as 18 sp × 2.2 in pixels, truncated, and a negative drag turns the
        // wheel forward. For example, at scaledDensity 1 a row is (int) 39.6 = 39 px, so spin(w,
        // 2) drags by -78 px and spin(w, -1) drags by +39 px.
        drag(wheel, -rows * (int) (18 * wheel.getResources().getDisplayMetrics().scaledDensity * 2.2f));
    }

    private static ContactDialog dialogSaying(Activity screen, String content) {
        // Returns the first ContactDialog among the screen's support fragments whose text equals
        // content exactly.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactDialog && content.equals(AppTestSupport.text(f.getView(), R.id.dialog_contact_text))) {
                return (ContactDialog) f;
            }
        }
        throw new AssertionError("no dialog says " + content);
    }

    private void pick(SearchResultActivity result, int tab, String name) {
        // Opening the tab shows a popup of choices. Each choice row is bound fresh and clicked if
        // its name matches, then settle lets the list reload under the new filter.
        result.findViewById(tab).performClick();
        RecyclerView choices = inWindows(R.id.rv_select_sport);
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            View row = bind(choices, i).itemView;
            if (name.equals(AppTestSupport.text(row, R.id.tv_sport_name))) row.performClick();
        }
        AppTestSupport.settle();
    }

    /** The venue detail as a venue row opens it. */
    private GymDetailActivity openVenue(String venueId) {
        // Starts the detail directly with the same venueId extra that a venue row sends, then
        // waits for the name because the venue loads from the server.
        GymDetailActivity detail = AppTestSupport.start(GymDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GymDetailActivity.class).putExtra("venueId", venueId));
        AppTestSupport.waitUntil("venue shown", () -> !text(detail, R.id.tv_gym_name).isEmpty());
        return detail;
    }

    /** The star the detail shows (transparent title bar): filled when the venue is collected. */
    private static boolean starFilled(GymDetailActivity detail) {
        ImageView star = detail.findViewById(R.id.iv_collect);
        // Compares the resource the star drawable was created from with the filled icon. Any other
        // icon counts as not collected.
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_shoucang_yixuan;
    }

    @Test
    public void chosenCityReachesTheHomeTab() {
        startApp();
        // Before any choice, home starts in the first city with its single venue.
        assertEquals("杭州", ((TextView) homeView(R.id.tv_city)).getText().toString());
        assertEquals(Arrays.asList("西湖羽毛球馆"), rows(homeView(R.id.lv_all_gym)));

        CityActivity city = openCities();
        // The label on the city screen shows the located city, which differs from home's current
        // city.
        assertEquals("上海市", text(city, R.id.tv_l_city));
        chooseCity(city, "北京");
        assertEquals("北京", ((TextView) homeView(R.id.tv_city)).getText().toString());
        assertEquals(Arrays.asList("朝阳篮球馆"), rows(homeView(R.id.lv_all_gym)));
        // The sport tabs follow the city: the first tab changes with Beijing.
        assertEquals("篮球", ((TextView) ((ViewGroup) homeView(R.id.view_tab)).getChildAt(0)).getText().toString());
        // The first page of Beijing's banner books seats at venue V4 rather than opening a web
        // page.
        clickBanner(0);
        Intent booking = shadowOf(main).getNextStartedActivity();
        assertEquals(SeatChoseActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("V4", booking.getStringExtra("venueId"));
    }

    @Test
    public void homeShowsTheCitysBannerSportsAndNearestVenues() {
        startApp();
        chooseCity(openCities(), "上海");
        RecyclerView list = homeView(R.id.lv_all_gym);
        assertEquals(Arrays.asList("人民广场羽毛球馆", "徐汇游泳中心", "浦东网球公园"), rows(list));
        // Position 1 is the first venue, just past the header, and it opens V1.
        bind(list, 1).itemView.performClick();
        assertEquals("V1", shadowOf(main).getNextStartedActivity().getStringExtra("venueId"));

        // Page 1 of Shanghai's two banner pages opens product P1.
        assertEquals(2, clickBanner(1));
        assertEquals("P1", shadowOf(main).getNextStartedActivity().getStringExtra("productId"));

        homeView(R.id.tv_day).performClick();
        DateTimeWheelDialog when = (DateTimeWheelDialog) ShadowDialog.getLatestDialog();
        // One row forward on each wheel moves the date to 明天 and the start hour to 06:00, giving a
        // one-hour slot.
        spin(when.findViewById(R.id.sport_date), 1);
        spin(when.findViewById(R.id.start_time), 1);
        when.findViewById(R.id.select_submit).performClick();
        assertTrue(((TextView) homeView(R.id.tv_day)).getText().toString(), ((TextView) homeView(R.id.tv_day)).getText().toString().startsWith("明天"));
        assertEquals("06:00-07:00", ((TextView) homeView(R.id.tv_day_time)).getText().toString());

        ViewGroup tabs = homeView(R.id.view_tab);
        // The fifth sport tab opens the paged sport grid. Its first page holds four sports, and
        // cell 2 opens the results for swimming.
        tabs.getChildAt(4).performClick();
        ViewPager sports = homeView(R.id.vp_sp_all);
        GridView grid = (GridView) sports.getAdapter().instantiateItem(sports, 0);
        assertEquals(4, grid.getCount());
        grid.performItemClick(null, 2, 2);
        SearchResultActivity result = AppTestSupport.next(main, SearchResultActivity.class);
        assertEquals("游泳", text(result, R.id.tv_gyms_category));
        assertEquals("徐汇游泳中心", rows(result.findViewById(R.id.refresh_search_layout)).get(0));

        // going back to today after picking a later day's hour leaves the whole day, as the wheels show
        homeView(R.id.tv_day).performClick();
        when = (DateTimeWheelDialog) ShadowDialog.getLatestDialog();
        spin(when.findViewById(R.id.sport_date), 1);
        spin(when.findViewById(R.id.start_time), 1);
        // Turning only the date wheel back to today while a later day's hour is still set resets
        // the time to the whole day.
        spin(when.findViewById(R.id.sport_date), -1);
        when.findViewById(R.id.select_submit).performClick();
        assertEquals("全天", ((TextView) homeView(R.id.tv_day_time)).getText().toString());
    }

    @Test
    public void findVenuesBySportDayTimeAndArea() {
        SearchResultActivity result = findPlace();
        RecyclerView list = result.findViewById(R.id.refresh_search_layout);
        assertEquals("羽毛球", text(result, R.id.tv_gyms_category));
        result.findViewById(R.id.ll_select_type).performClick();
        // Opens the booking-time popup from the type tab. settle lets its wheels appear before
        // they are spun.
        inWindows(R.id.tv_book_gym).performClick();
        AppTestSupport.settle();
        spin(inWindows(R.id.sport_date), 1);
        // The date moves one row and the start time two rows, giving 明天 07:00-08:00 as the label
        // below shows.
        spin(inWindows(R.id.start_time), 2);
        inWindows(R.id.select_submit_foot).performClick();
        AppTestSupport.settle();
        assertEquals("预订(明天 07:00-08:00)", text(result, R.id.tv_select_type));
        // The tip row splits the results: the venue before it matches the chosen time and the rest
        // follow after.
        assertEquals(Arrays.asList("浦东网球公园", "-", "人民广场羽毛球馆", "徐汇游泳中心"), rows(list));

        pick(result, R.id.ll_select_sport, "游泳");
        // Choosing swimming puts the swimming venue first and pushes the others below the tip row.
        assertEquals(Arrays.asList("徐汇游泳中心", "-", "人民广场羽毛球馆", "浦东网球公园"), rows(list));
        pick(result, R.id.ll_select_area, "浦东新区");
        // Adding the 浦东新区 area leaves one venue, and it sits after the tip row.
        assertEquals(Arrays.asList("-", "浦东网球公园"), rows(list));

        result.findViewById(R.id.ll_select_type).performClick();
        inWindows(R.id.tv_book_gym).performClick();
        AppTestSupport.settle();
        // Moving only the date back to today widens the time to the whole day, 00:00-23:59.
        spin(inWindows(R.id.sport_date), -1);
        inWindows(R.id.select_submit_foot).performClick();
        AppTestSupport.settle();
        assertEquals("预订(今天 00:00-23:59)", text(result, R.id.tv_select_type));
    }

    @Test
    public void searchByKeywordHotTagAndHistory() {
        startApp();
        chooseCity(openCities(), "上海");
        homeView(R.id.iv_search).performClick();
        Intent searchIntent = shadowOf(main).getNextStartedActivity();
        // The search screen is built by hand from the intent that home started. It is destroyed
        // once its result screen is open, which leaves the keyword in the saved history.
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup();
        AppTestSupport.settle();
        SearchView box = search.get().findViewById(R.id.sv_search);
        // The hot tags come from the server for the chosen city.
        assertEquals(Arrays.asList("室内", "停车方便", "24小时", "近地铁"), box.tabData);
        EditText input = box.findViewById(R.id.search_et_input);
        input.setText("游泳");
        // The keyboard's search action starts the results screen with the typed keyword.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity byKeyword = AppTestSupport.next(search.get(), SearchResultActivity.class);
        search.pause().stop().destroy();
        assertEquals("游泳", text(byKeyword, R.id.search_et_input));
        assertEquals("徐汇游泳中心", rows(byKeyword.findViewById(R.id.refresh_search_layout)).get(0));

        // Tapping the result header reopens search, whose first history entry is the keyword
        // searched just before.
        byKeyword.findViewById(R.id.fl_result_head).performClick();
        SearchActivity again = AppTestSupport.next(byKeyword, SearchActivity.class);
        assertFalse(again.loadingDialog.isShowing());
        ListView history = again.findViewById(R.id.search_lv_tips);
        assertEquals("游泳", history.getAdapter().getItem(0));
        ((SearchView) again.findViewById(R.id.sv_search)).tabLayout.getChildAt(1).performClick();
        SearchResultActivity byTag = AppTestSupport.next(again, SearchResultActivity.class);
        assertEquals(Arrays.asList("徐汇游泳中心", "浦东网球公园", "-", "人民广场羽毛球馆"), rows(byTag.findViewById(R.id.refresh_search_layout)));
    }

    /** A sport without venues in the city still frames the map on the located point. */
    @Test
    public void venueMapWithoutVenuesStillFramesTheLocatedPoint() {
        startApp();
        chooseCity(openCities(), "北京");
        homeView(R.id.tv_find_place).performClick();
        SearchResultActivity result = AppTestSupport.next(main, SearchResultActivity.class);
        result.findViewById(R.id.tv_search_map).performClick();
        Intent mapIntent = shadowOf(result).getNextStartedActivity().putExtra("project_id", "1");  // no badminton in Beijing
        AMap aMap = ((MapView) AppTestSupport.start(LocationMapActivity.class, mapIntent).findViewById(R.id.mapview1)).getMap();
        assertTrue(aMap.getMapScreenMarkers().isEmpty());
        // With no markers, the camera still centres on the latitude the results screen passed as
        // is_latitude.
        assertEquals(mapIntent.getDoubleExtra("is_latitude", 0), aMap.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void venuesOnTheMapNearTheLocatedPointLeadToTheirDetail() {
        LocationMapActivity map = resultsMap();
        AMap aMap = ((MapView) map.findViewById(R.id.mapview1)).getMap();
        List<Marker> markers = aMap.getMapScreenMarkers();
        // Only one of Shanghai's venues is near the located point, so only its marker shows.
        assertEquals(1, markers.size());
        assertEquals("人民广场羽毛球馆", markers.get(0).getTitle());
        // The marker click is what makes the activity build the card. showInfoWindow then displays
        // it as the map's first child.
        map.onMarkerClick(markers.get(0));
        markers.get(0).showInfoWindow();
        // card stays null unless the shown info window belongs to this marker, and then the text
        // read below fails.
        View card = aMap.getInfoWindowMarker() == markers.get(0) ? ((ViewGroup) map.findViewById(R.id.mapview1)).getChildAt(0) : null;
        assertEquals("人民广场羽毛球馆", AppTestSupport.text(card, R.id.tv_adr_title));
        card.findViewById(R.id.iv_gym_next).performClick();
        GymDetailActivity detail = AppTestSupport.next(map, GymDetailActivity.class);
        AppTestSupport.waitUntil("venue shown", () -> "人民广场羽毛球馆".equals(text(detail, R.id.tv_gym_name)));
    }

    @Test
    public void homeListRefreshesInPlaceAndStopsAtTheLastPage() {
        startApp();
        chooseCity(openCities(), "上海");
        RecyclerView list = homeView(R.id.lv_all_gym);
        // The refresh handler runs directly on the home pull frame. The list still holds three
        // rows afterwards, so a refresh replaces the list and does not append to it.
        new GymnasiumsRefreshHandler(home).onRefreshBegin(homeView(R.id.pf_home));
        AppTestSupport.settle();
        assertEquals(3, rows(list).size());
        // Scrolling to the end and dragging up asks for the next page. The toast says there is
        // none, and pageNumber stays 1.
        list.scrollBy(0, 10000);
        drag(list, -100);
        AppTestSupport.settle();
        assertEquals("没有更多的数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, home.pageNumber);
        ShadowToast.reset();
        // A second pull at the end shows no toast and adds no rows.
        drag(list, -100);
        AppTestSupport.settle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(3, rows(list).size());
    }

    @Test
    public void venueResultsWithoutATimeAndTheirLastPage() {
        SearchResultActivity result = findPlace();
        RecyclerView list = result.findViewById(R.id.refresh_search_layout);
        result.findViewById(R.id.ll_select_type).performClick();
        inWindows(R.id.tv_book_gym).performClick();
        // Cancelling the time popup clears the time, so the type label shows the no-time text.
        inWindows(R.id.select_cancel_foot).performClick();
        AppTestSupport.settle();
        assertEquals(result.getString(R.string.str_book_no_time), text(result, R.id.tv_select_type));
        assertEquals(Arrays.asList("人民广场羽毛球馆", "浦东网球公园", "-", "徐汇游泳中心"), rows(list));
        // A long upward drag asks for more results. The toast's wording here differs from home's.
        drag(list, -3000);
        AppTestSupport.settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(4, rows(list).size());
    }

    @Test
    public void mapMarkersFollowTheCameraWithinFiveKilometres() {
        LocationMapActivity map = resultsMap();
        AMap aMap = ((MapView) map.findViewById(R.id.mapview1)).getMap();
        // Moving the camera to another point at zoom 13 swaps the markers: only the venue near the
        // new centre shows.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2222, 121.544), 13));
        assertEquals(1, aMap.getMapScreenMarkers().size());
        assertEquals("浦东网球公园", aMap.getMapScreenMarkers().get(0).getTitle());
    }

    @Test
    public void locatedCityIsOfferedAtTheNextStartAndKeptFromTheCityScreen() {
        startApp();
        // The second start offers to switch to the located city. Confirming reloads home with that
        // city's three venues.
        restartApp();
        ContactDialog offer = dialogSaying(main, "定位到当前城市上海市，是否切换当前城市？");
        offer.getView().findViewById(R.id.dialog_contact_submit).performClick();
        AppTestSupport.settle();
        assertEquals("上海", ((TextView) homeView(R.id.tv_city)).getText().toString());
        assertEquals(3, rows(homeView(R.id.lv_all_gym)).size());

        chooseCity(openCities(), "北京");
        CityActivity city = openCities();
        // Tapping the located-city label brings home back from Beijing to the located city and
        // finishes the city screen.
        city.findViewById(R.id.tv_l_city).performClick();
        assertTrue(city.isFinishing());
        AppTestSupport.settle();
        assertEquals("上海", ((TextView) homeView(R.id.tv_city)).getText().toString());
        assertEquals(3, rows(homeView(R.id.lv_all_gym)).size());
    }

    @Test
    public void cityRecommendationPopsUpOnceAndOpensItsPage() {
        startApp();
        chooseCity(openCities(), "上海");
        restartApp();
        // Shanghai's recommendation pops up after the restart. Tapping it closes it and opens a
        // web page.
        Dialog recommend = recommendation();
        assertTrue(recommend.isShowing());
        recommend.findViewById(R.id.iv_recommend_content).performClick();
        assertFalse(recommend.isShowing());
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        restartApp();
        // After one more restart, the last RecommendDialog is still the earlier one, so no new one
        // was shown.
        assertEquals(recommend, recommendation());
    }

    /** The last home recommendation shown. */
    private static Dialog recommendation() {
        // Keeps the latest in shown order, and null if none was shown.
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof RecommendDialog) last = d;
        }
        return last;
    }

    @Test
    public void venueDetailShowsPhotosNoticeBookingDaysAndCallsTheVenue() {
        GymDetailActivity detail = openVenue("V1");
        assertEquals("08:00-22:00", text(detail, R.id.tv_service_time));
        assertEquals("请穿运动鞋入场", text(detail, R.id.expandable_text));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_lables)).getChildCount());
        TabLayout tabs = detail.findViewById(R.id.tl_order);
        assertEquals(Arrays.asList("羽毛球", "篮球"), Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));
        // Idling lets the booking fragment build its seven-day list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView days = detail.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_gym_order);
        assertEquals(7, days.getAdapter().getItemCount());
        TextView book = days.getChildAt(0).findViewById(R.id.tv_order);  // 预订: an outline in its text's colour
        // The first day's booking button draws only an outline, so its fill colour differs from
        // its text colour.
        assertNotEquals(book.getCurrentTextColor(), ((GradientDrawable) book.getBackground()).getColor().getDefaultColor());

        ((RecyclerView) detail.findViewById(R.id.rv_gym_img)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the second photo opens the viewer at 2 of 2.
        assertEquals("2/2", text(AppTestSupport.next(detail, ShowImagActivity.class), R.id.showimage_text));

        detail.findViewById(R.id.tv_gym_phone_big).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The phone tap opens a ContactDialog with the venue's number, and confirming it starts a
        // dial intent for that number.
        dialogSaying(detail, "021-60000001").getView().findViewById(R.id.dialog_contact_submit).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-60000001", dial.getDataString());
    }

    @Test
    public void venueAddressShowsTheVenueOnTheMapWithNavigation() {
        GymDetailActivity detail = openVenue("V2");
        detail.findViewById(R.id.ll_gym_adress).performClick();
        LocationMapActivity map = AppTestSupport.next(detail, LocationMapActivity.class);
        AMap aMap = ((MapView) map.findViewById(R.id.mapview1)).getMap();
        // The venue's own marker has its info window open and is the only marker, placed at the
        // venue's coordinates.
        Marker venue = aMap.getInfoWindowMarker();
        assertEquals(Collections.singletonList(venue), aMap.getMapScreenMarkers());
        assertEquals(31.188, venue.getPosition().latitude, 1e-6);
        assertEquals("徐汇游泳中心", venue.getTitle());
        assertEquals("徐汇区漕溪北路200号", venue.getSnippet());

        map.findViewById(R.id.tv_right).performClick();
        MapNavigationDialog navigation = (MapNavigationDialog) ShadowDialog.getLatestDialog();
        // Choosing the map-app option without that app installed shows a toast and closes the
        // dialog.
        navigation.findViewById(R.id.llayout_gaode).performClick();
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertFalse(navigation.isShowing());
    }

    @Test
    public void collectedVenueIsKeptByTheServerUntilUncollected() throws Exception {
        GymDetailActivity loggedOut = openVenue("V1");
        // Collecting while logged out leads to the code login screen.
        loggedOut.findViewById(R.id.iv_collect).performClick();
        AppTestSupport.next(loggedOut, CodeLoginActivity.class);

        AppTestSupport.logIn(loggedOut, server, "13900000011");
        GymDetailActivity detail = openVenue("V1");
        assertFalse(starFilled(detail));
        detail.findViewById(R.id.iv_collect).performClick();
        AppTestSupport.waitUntil("collected", () -> starFilled(detail));
        // A freshly opened detail shows the filled star, so the collected state comes from the
        // server and not from the first screen.
        assertTrue(starFilled(openVenue("V1")));
        detail.findViewById(R.id.iv_collect).performClick();
        AppTestSupport.waitUntil("uncollected", () -> !starFilled(detail));
        // Uncollecting likewise holds for a new detail screen.
        assertFalse(starFilled(openVenue("V1")));
    }

    @Test
    public void sharingAVenueReportsThatWeChatIsMissing() {
        GymDetailActivity detail = openVenue("V1");
        detail.findViewById(R.id.iv_gym_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        // Choosing the friend option without WeChat shows a toast and closes the dialog once the
        // looper runs.
        share.findViewById(R.id.llayout_friend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.isShowing());
        assertEquals("请先安装微信客服端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongVenueInfoIsReportedFromTheVenue() throws Exception {
        GymDetailActivity detail = openVenue("V3");
        AppTestSupport.logIn(detail, server, "13900000012");
        detail.findViewById(R.id.tv_no_true).performClick();
        ReportActivity report = AppTestSupport.next(detail, ReportActivity.class);
        assertEquals("举报", text(report, R.id.tv_title));
        assertFalse(report.loadingDialog.isShowing());
        report.findViewById(R.id.tv_right).performClick();
        // Submitting an empty report is refused with a toast, and the screen stays open.
        assertEquals("请输入举报内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_report)).setText("电话打不通");
        report.findViewById(R.id.tv_right).performClick();
        // With text, the report is sent and the screen finishes.
        AppTestSupport.waitUntil("report sent", report::isFinishing);
    }
}
