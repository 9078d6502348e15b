/*
 * Backs a list of purchasable products on ProductDetailsActivity, binding each product's name,
 * discount price, struck-through original price and an expandable description. Buy taps go to one
 * shared BuyClickListener, which uses checkPurchaseTime and stores its ProductCountDialog in
 * bottomView. submitOrder shows the loading dialog and sends the order through OrderApi with an
 * AddOrderCallback. The package-visible fields are the state those helpers reach into.
 */
package com.melberex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.classic.okhttp.RequestBeans.HVAddProductOrderListRequestBean;
import com.classic.okhttp.api.OrderApi;
import com.classic.okhttp.beans.HVProductTypeItemBean;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.model.ApiEnums.SourceType;
import com.melberex.R;
import com.melberex.activity.ProductDetailsActivity;
import com.melberex.base.BaseActivity;
import com.melberex.view.bottomview.ProductCountDialog;

import java.util.List;

import util.DateFormatter;
import util.PriceFormatter;
import util.StringUtils;

public class ProductAdapter extends BaseAdapter {
    Context context;
    private List<HVProductTypeItemBean> products;
    /**
     * Expanded or collapsed state per row position, shared by all rows so it outlives view
     * recycling.
     */
    private SparseBooleanArray expandStates;
    View.OnClickListener buyClickListener;
    private ProductDetailsActivity activity;
    Dialog loadingDialog;
    OnProductSelectListener listener;
    ProductCountDialog bottomView;

    public void setListener(OnProductSelectListener listener) {
        this.listener = listener;
    }

    public ProductAdapter(Context mContext, List<HVProductTypeItemBean> products, Dialog loadingDialog) {
        expandStates = new SparseBooleanArray();
        buyClickListener = new BuyClickListener(this);
        this.context = mContext;
        // The context must be a ProductDetailsActivity, or this cast throws; checkPurchaseTime
        // later reads its server and current timestamps.
        this.activity = (ProductDetailsActivity) mContext;
        this.products = products;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public int getCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }


    public HVProductTypeItemBean getProduct(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, scaled by AutoUtils and given a ViewHolder tag; a recycled row
        // reuses that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind so the original price draws struck through on new and recycled rows
        // alike.
        holder.tvOldPrise.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        bindProduct(getProduct(position), holder, position);
        return convertView;
    }

    private void bindProduct(HVProductTypeItemBean product, ViewHolder holder, int position) {
        // An empty product returns before anything is bound, leaving the row's views as they were.
        if (StringUtils.isEmpty(product)) {
            return;
        }
        // Stored under the same key BuyClickListener reads, so the click knows which product was
        // tapped.
        holder.tvBtnBuy.setTag(R.id.activity_gym_detail, product);
        holder.tvBtnBuy.setOnClickListener(buyClickListener);

        if (!StringUtils.isEmpty(product.getDesc())) {
            holder.llayoutHaveDetail.setVisibility(View.VISIBLE);
            // The shared expandStates and the row position let the description text view keep its
            // expanded state for this row.
            holder.tvNoticeMore.setText(product.getDesc(), expandStates, position);
        } else {
            holder.llayoutHaveDetail.setVisibility(View.GONE);
        }
        holder.tvCardName.setText(StringUtils.nullToEmpty(product.getProductTypeName()));

        holder.tvNewPrise.setText(PriceFormatter.formatPrice(context, product.getDiscountPrice(), R.dimen.price_text_size_14, R.dimen.price_text_size_12, true));
        holder.tvOldPrise.setText(PriceFormatter.formatPrice(context, product.getOriginalPrice(), R.dimen.price_text_size_14, R.dimen.price_text_size_12, true));
    }



    boolean checkPurchaseTime(HVProductTypeItemBean product) {
        boolean isOk = true;
        int startTime = product.getPurchaseStartTime();
        int endTime = product.getPurchaseEndTime();
        int currentTimestamp = DateFormatter.getCurrentTime();
        // A non-empty message from purchaseWindowError means the purchase is refused; it is shown
        // as a toast and the method returns false.
        String msg = DateFormatter.purchaseWindowError(this.activity.serverTs, this.activity.currentTs, startTime, endTime, currentTimestamp);
        if (!StringUtils.isEmpty(msg)) {
            AppLogger.showToast(context, msg);
            isOk = false;
        }
        return isOk;
    }




    void submitOrder(HVAddProductOrderListRequestBean req) {
        // The loading dialog is shown before the request is sent; nothing in this method closes
        // it.
        this.loadingDialog.show();
        OrderApi.addOrderV2((BaseActivity) this.context, SourceType.Product, null, req, false, new AddOrderCallback(this));
    }


    /**
     * Reports a chosen product id and quantity to whoever set the listener through setListener.
     */
    public interface OnProductSelectListener {
        void onSelect(String id, int quantity);
    }
}
