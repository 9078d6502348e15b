/*
 * Handles taps on a product's buy button for ProductAdapter. A logged-out user gets a toast and is
 * sent to CodeLoginActivity. Otherwise the product stored on the button is checked against its
 * purchase window, and only if that passes is a ProductCountDialog built, kept in the adapter's
 * bottomView and shown.
 */
package com.melberex.adapter;

import android.view.View;

import com.classic.okhttp.beans.HVProductTypeItemBean;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.R;
import com.melberex.activity.CodeLoginActivity;
import com.melberex.base.BaseActivity;
import com.melberex.helper.SessionManager;
import com.melberex.view.bottomview.ProductCountDialog;

class BuyClickListener implements View.OnClickListener {
    final ProductAdapter adapter;

    BuyClickListener(ProductAdapter paramProductAdapter) {
        this.adapter = paramProductAdapter;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to BaseActivity to open the login screen, so it must be
        // one.
        if (!SessionManager.getInstance().isLoggedIn()) {
            AppLogger.showToast(this.adapter.context, "请登录后重试");
            ((BaseActivity) this.adapter.context).openActivity(CodeLoginActivity.class, false);
        } else {
            HVProductTypeItemBean product = (HVProductTypeItemBean) v.getTag(R.id.activity_gym_detail);
            if (this.adapter.checkPurchaseTime(product)) {
                this.adapter.bottomView = new ProductCountDialog(this.adapter.context, R.style.BottomToTopAnim, product);
                this.adapter.bottomView.setOnShowListener(new ShowListener(this));
                this.adapter.bottomView.show();
            }
        }
    }
}
