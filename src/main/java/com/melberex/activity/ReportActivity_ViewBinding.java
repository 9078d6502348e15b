/*
 * ButterKnife binding for ReportActivity: it assigns the input, count and tips views to the
 * activity and attaches a ReportClickAction to the input, keeping that view so unbind can detach
 * the listener before clearing everything.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the etReport field and the click binding, so its error text names
    // both.
    view = Utils.findRequiredView(source, R.id.et_report, "field 'etReport' and method 'onClick'");
    target.etReport = Utils.castView(view, R.id.et_report, "field 'etReport'", EditText.class);
    // Kept in a field because unbind must detach the listener from this same view.
    clickView = view;
    clickView.setOnClickListener(new ReportClickAction(
        this, target));
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etReport = null;
    target.tvCount = null;
    target.tvTips = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // binding or target.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
