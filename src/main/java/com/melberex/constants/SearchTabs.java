/*
 * Two string tags, one for the gym tab and one for the product tab.
 */
package com.melberex.constants;

public class SearchTabs {
        public static final String GYM_TAB = "search_gym_tab";
    public static final String PRODUCT_TAB = "search_product_tab";
}
