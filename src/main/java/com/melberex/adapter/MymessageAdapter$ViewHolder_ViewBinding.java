/*
 * Fills the title, time, message and divider fields of a message row holder from the row view, and
 * nulls them again on unbind. Each of the first three is looked up by id and checked against its
 * class, while the divider only has to exist, as a plain View. After unbind the target is null, so
 * a second call throws.
 */
package com.melberex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import weight.multiactiontextview.MultiActionTextView;

public class MymessageAdapter$ViewHolder_ViewBinding<T extends MyMessageAdapter.MessageViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MymessageAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", MultiActionTextView.class);
        target.divider = Utils.findRequiredView(source, R.id.v_last, "field 'vLast'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.time = null;
        target.message = null;
        target.divider = null;
        this.target = null;
    }
}
