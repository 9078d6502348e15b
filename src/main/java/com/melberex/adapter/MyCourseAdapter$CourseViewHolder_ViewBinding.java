/*
 * Binds the fourteen views of a MyCourseAdapter.CourseViewHolder and clears them again. The
 * constructor looks up each field by id in the row view. Views whose field is typed more narrowly
 * are checked against that type. unbind sets every field to null and then drops the holder
 * reference.
 */
package com.melberex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class MyCourseAdapter$CourseViewHolder_ViewBinding<T extends MyCourseAdapter.CourseViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyCourseAdapter$CourseViewHolder_ViewBinding(T obj, View data) {
        this.target = obj;
        obj.ivProductCover = (ImageView) Utils.findRequiredViewAsType(data, R.id.iv_product_cover, "field 'ivProductCover'", ImageView.class);
        obj.tvProductTitle = (TextView) Utils.findRequiredViewAsType(data, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
        obj.tvAddressDetil = (TextView) Utils.findRequiredViewAsType(data, R.id.tv_address_detil, "field 'tvAddressDetil'", TextView.class);
        obj.tvDistance = (TextView) Utils.findRequiredViewAsType(data, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        obj.tvProductHui = (TextView) Utils.findRequiredViewAsType(data, R.id.tv_product_hui, "field 'tvProductHui'", TextView.class);
        obj.tvPrise = (TextView) Utils.findRequiredViewAsType(data, R.id.tv_prise, "field 'tvPrise'", TextView.class);
        obj.ivRecommend = (ImageView) Utils.findRequiredViewAsType(data, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
        // The mTvDiscount field is typed ImageView, so the view with id tv_discount must be an
        // ImageView, or this lookup throws.
        obj.mTvDiscount = (ImageView) Utils.findRequiredViewAsType(data, R.id.tv_discount, "field 'mTvDiscount'", ImageView.class);
        obj.hSView = (HorizontalScrollView) Utils.findRequiredViewAsType(data, R.id.hsv, "field 'hSView'", HorizontalScrollView.class);
        // content and action are plain View fields, so any view type with these ids is accepted
        // and no cast is made.
        obj.content = Utils.findRequiredView(data, R.id.ll_content, "field 'content'");
        obj.canncleBtn = (Button) Utils.findRequiredViewAsType(data, R.id.canncle_button, "field 'canncleBtn'", Button.class);
        obj.action = Utils.findRequiredView(data, R.id.ll_action, "field 'action'");
        // This overlay is sized from the content view later, when a course is bound, so both
        // lookups must succeed.
        obj.mTvGymLostView = (TextView) Utils.findRequiredViewAsType(data, R.id.tv_lost_view, "field 'mTvGymLostView'", TextView.class);
        obj.mLlDiscound = (LinearLayout) Utils.findRequiredViewAsType(data, R.id.ll_discound, "field 'mLlDiscound'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseAdapter.CourseViewHolder target = (MyCourseAdapter.CourseViewHolder) this.target;

        // target is null after the first unbind, so calling it again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ivProductCover = null;
            target.tvProductTitle = null;
            target.tvAddressDetil = null;
            target.tvDistance = null;
            target.tvProductHui = null;
            target.tvPrise = null;
            target.ivRecommend = null;
            target.mTvDiscount = null;
            target.hSView = null;
            target.content = null;
            target.canncleBtn = null;
            target.action = null;
            target.mTvGymLostView = null;
            target.mLlDiscound = null;
            // Dropping the holder reference last is what makes a repeated unbind fail in the check
            // above.
            this.target = null;
        }
    }
}
