/*
 * Fills the six fields of a ViewHolder from a row view by id and clears them on unbind. Each
 * lookup uses Utils.findRequiredViewAsType, which throws if the id is absent or the view has
 * another type, and the quoted field names appear in that error. unbind sets every field to null
 * and then the target, so a second unbind reaches the null check and throws IllegalStateException.
 */
package com.melberex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import weight.ExpandableTextView;

public class ViewHolder_ViewBinding<T extends ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
        target.tvNewPrise = Utils.findRequiredViewAsType(source, R.id.tv_new_prise, "field 'tvNewPrise'", TextView.class);
        target.tvOldPrise = Utils.findRequiredViewAsType(source, R.id.tv_old_prise, "field 'tvOldPrise'", TextView.class);
        target.tvBtnBuy = Utils.findRequiredViewAsType(source, R.id.tv_btn_buy, "field 'tvBtnBuy'", LinearLayout.class);
        target.tvNoticeMore = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'tvNoticeMore'", ExpandableTextView.class);
        // The expand_text_view element must be an ExpandableTextView or a subclass of it, or this
        // required lookup throws.
        target.llayoutHaveDetail = Utils.findRequiredViewAsType(source, R.id.llayout_have_detail, "field 'llayoutHaveDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCardName = null;
        target.tvNewPrise = null;
        target.tvOldPrise = null;
        target.tvBtnBuy = null;
        target.tvNoticeMore = null;
        target.llayoutHaveDetail = null;

        this.target = null;
    }
}
