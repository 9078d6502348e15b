/*
 * Holds string keys for Intent extras, bundles and cache entries, plus shared int flags, sizes and
 * display labels, so that writers and readers of a value use one constant. Keys are matched by
 * their exact text: AllProductActivity uses KEY_IS_GYM_SEARCH, and CityActivity uses
 * ALL_CITY_BEANS.
 */
package com.melberex.constants;

public class IntentKeys {
    /**
     * Because keys match by exact string, changing a value here breaks any reader that still uses
     * the old text.
     */
    public static final String FROM_SEAT_CHOOSE = "from_seat_chonse";

    public static final String IS_CONFIRM = "is_confirm";
    public static final String IS_LONGITUDE = "is_longitude";
    public static final String IS_LATITUDE = "is_latitude";
    public static final String IS_ADDRESS = "is_address";
    public static final String IS_GYM_NAME = "is_gym_name";

    /**
     * Same string as FROM_PRODUCT below, so either name writes and reads the same extra.
     */
    public static final String FROM_PRODUCT_FLAG = "from_product";
    public static final String MY_CARD = "my_card";
    /**
     * Same value as VENUE_ID, so the two keys are interchangeable.
     */
    public static final String VENUE_ID_KEY = "venueId";
    /**
     * Display text meaning "no data yet".
     */
    public static final String NO_DATA_TEXT = "暂无数据";
    public static final String ORDER_GYM = "order_gym"; // 预定的场馆
    /**
     * The SWITCH, FLAG, CARD_STATE and COUPON_STATE pairs all use 0 for off and 1 for on.
     */
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;
    /**
     * Negative, so it lies outside the 0 and 1 range used by the flag constants.
     */
    public static final int INVALID_VALUE = -100;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int FLAG_TRUE = 1;
    public static final int FLAG_FALSE = 0;
    /**
     * The size and length constants are plain numbers; their meaning lies with the code that reads
     * them.
     */
    public static final int SIZE_FOUR = 4;
    public static final int SIZE_THIRTEEN = 13;
    public static final int SIZE_TEN = 10;
    public static final int SIZE_FIFTEEN = 15;
    public static final int LENGTH_THIRTEEN = 13;
    public static final int SIZE_TWENTY_ONE = 21;
    public static final int MODE_FIRST = 1;
    public static final String NEW_APP = "new_app";
    public static final String URL = "url";
    public static final String WEBVIEW_CONFIGS_LIST = "webview_configs_list";
    public static final String WEBVIEW_HTML = "webview_str_html";
    public static final String WHEEL_BEAN = "wheelBean";
    public static final String KEY_CARD_BEAN = "key_card_bean";
    public static final int CARD_STATE_OFF = 0;
    public static final int CARD_STATE_ON = 1;
    public static final String KEY_AVAILABLE_COUPON_LIST = "key_available_coupon_list";
    public static final int COUPON_STATE_OFF = 0;
    public static final int COUPON_STATE_ON = 1;
    /**
     * The STATUS constants start at 0, while the STEP, TYPE, KIND and MODE constants start at 1.
     */
    public static final int STATUS_FIRST = 0;
    public static final int STATUS_SECOND = 1;
    public static final int STATUS_THIRD = 2;
    public static final String STEP = "step";
    public static final int STEP_FIRST = 1;
    public static final int STEP_SECOND = 2;
    public static final int STEP_THIRD = 3;
    public static final String KEY_LOGIN_FUN = "key_login_fun";
    public static final String KEY_MUST_MODIFY = "key_must_modify";
    public static final String KEY_IS_FIRST = "key_is_first";
    public static final String KEY_TODAY_BASE_STEP = "key_today_base_step";
    public static final int MODE_SECOND = 2;
    public static final String SELECTED_CARD_BEAN = "selected_cardBean";
    public static final String COUPON_ID = "couponId";
    /**
     * Cache key under which CityActivity reads the city list as JSON.
     */
    public static final String ALL_CITY_BEANS = "all_city_beans";
    public static final String ACACHE_BANNER = "acache_banner";
    public static final int BANNER_ON = 1;
    public static final int BANNER_OFF = 0;
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String LABEL = "lable";
    public static final String FEEDBACK_TITLE = "意见反馈";
    /**
     * Set to true by AllProductActivity when it opens SearchActivity from its search icon.
     */
    public static final String KEY_IS_GYM_SEARCH = "key_is_gym_search";
    public static final String KEY_SEARCH_KEYWORD = "key_search_keyword";
    public static final String KEY_SEARCH_TYPE = "key_search_type";
    /**
     * 0 and 1 select a gym search or a product search.
     */
    public static final int SEARCH_TYPE_GYM = 0;
    public static final int SEARCH_TYPE_PRODUCT = 1;
    /**
     * Measured in milliseconds, so 3000 is three seconds.
     */
    public static final int DELAY_MS = 3000;
    /**
     * The same texts, "all sports" and "all", that AllProductActivity writes as literals for its
     * category label and as the first entry of its pickers.
     */
    public static final String ALL_SPORTS_TEXT = "所有运动";
    public static final String ALL_TEXT = "全部";
    /**
     * Display text meaning "all areas".
     */
    public static final String ALL_AREAS_TEXT = "全部区域";
    public static final String STR_PHONE = "str_phone";
    public static final String MAP_LIST_GYMS = "map_list_gyms";
    public static final String IS_SHOW_TIME_SELECT = "is_show_time_select";
    public static final String BOOK_TYPE = "book_type";
    public static final String IS_MAP_FORM_SEARCH = "is_map_form_search";
    public static final String GO_RULE_DETAIL = "go_rule_detail";
    public static final String TITLE = "title";
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;
    public static final String PROJECT_ID = "project_id";
    public static final String PAGER_NUMBER = "pagerNumber";
    public static final String VENUE_PIC = "venuePic";
    /**
     * Same value as VENUE_ID_KEY above.
     */
    public static final String VENUE_ID = "venueId";
    public static final String INTENT_PROJECT = "intent_project";
    public static final String INTENT_PROJECT_ID = "intent_project_id";
    public static final String INTENT_CHOSE_TIME = "intent_chose_time";
    public static final String INTENT_SELECT_POS = "intent_select_pos";
    public static final String PROJECT_NAME = "project_name";
    public static final String IS_PERIOD = "Isperiod";
    public static final String PROJECT_NAME_SEAT = "project_name_seat";
    public static final String PROJECT_ORDER_START_TIME = "project_order_start_time";
    public static final String PROJECT_ORDER_END_TIME = "project_order_end_time";
    public static final String GYM_ORDER_ID = "gym_order_id";
    public static final String GYM_ORDER_UNPAY_TYPE = "gym_order_unpay_type";
    public static final String PRODUCT_TAG = "product_tag";
    public static final String FROM_PRODUCT = "from_product";
    public static final String FROM_GYM = "from_gym";
    public static final String FORM_MY_ORDER = "form_my_order";
    public static final String BAR_CODE = "mBarCode";
    public static final String ORDER_DETAIL = "order_detail";
    public static final String PRODUCT_ID = "productId";
}
