/*
 * Opens the screen named by a JumpTarget, taking its arguments from the varargs in order. Web
 * targets go through WebAppInterface, while the detail and seat-choice targets start activities
 * directly. Every launch goes through BaseActivity.openIntent, so the context must be a
 * BaseActivity.
 */
package com.melberex.helper;

import android.content.Context;
import android.content.Intent;

import com.classic.okhttp.model.ApiEnums.JumpTarget;
import com.melberex.activity.GymDetailActivity;
import com.melberex.activity.ProductDetailsActivity;
import com.melberex.activity.SeatChoseActivity;
import com.melberex.base.BaseActivity;

/**
 * 页面跳转业务逻辑层
 */

public class WebNavigator {
    private WebAppInterface bridge;
    private Context context;
    private Intent intent;

    public WebNavigator(Context context) {
        bridge = new WebAppInterface(context);
        this.context = context;
    }

    public void open(JumpTarget target, String title, String... param) {
        // Targets without a case here do nothing.
        switch (target) {
            case Innerh5:
                bridge.showWebView(param[0], title);
                break;
            case Outerh5:
                bridge.showSystemWeb(param[0]);
                break;
            case Venuedetail:
                String venueId = param[0];
                intent = new Intent(context, GymDetailActivity.class);
                intent.putExtra("venueId", venueId);
                ((BaseActivity)context).openIntent(intent, false);
                break;
            case Productdetail:
                // param[0] holds the product ID here. It reuses the venueId variable and is sent
                // as the productId extra.
                venueId = param[0];
                intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("productId", venueId);
                ((BaseActivity)context).openIntent(intent, false);
                break;
            case Itemselect:
                // Seat choice needs a venue, a project and a day count, and with fewer than three
                // parameters nothing happens. The day count must parse as an integer, or parseInt
                // throws NumberFormatException.
                if(param.length>=3){
                    venueId = param[0];
                    String projectId = param[1];
                    int days = Integer.parseInt(param[2]);
                    intent = new Intent(context, SeatChoseActivity.class);
                    intent.putExtra("venueId", venueId);
                    intent.putExtra("intent_project_id", projectId);
                    intent.putExtra("intent_chose_time", days);
                    ((BaseActivity)context).openIntent(intent, false);
                }

                break;

        }
    }
}
