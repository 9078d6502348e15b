package com.classic.okhttp;

/**
 * Texts the screens show.
 */
public class Constants {

    /**
     * Shown under the login form; tapping it opens AppConfig.PROTOCOL_URL with this text as title.
     */
    public static final String LOGIN_TIPS = "《用户服务协议》";
    public static final String REPORT_TIPS = "请描述场馆信息有误的地方，我们核实后会尽快更正";
    public static final String ALL_PRODUCT_TITLE = "全部课程";
}
