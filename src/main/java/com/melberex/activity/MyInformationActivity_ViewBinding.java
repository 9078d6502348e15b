/*
 * Binds the views of the my-information screen to the fields of a MyInformationActivity and sets
 * up click handling for three of them. The constructor looks up each id in the source view and
 * stores the result on the target. For the head, name and password rows it also keeps the view in
 * this class and attaches a listener built from this binding and the target. unbind reverses both
 * steps and may run only once.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class MyInformationActivity_ViewBinding<T extends MyInformationActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on this row; the two view fields below serve
   * the same purpose.
   */
  private View viewEdhead;

  private View viewEdname;

  private View viewEdpassword;

  @UiThread
  public MyInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error; castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llayout_edhead, "field 'llayoutEdhead' and method 'onClick'");
    target.llayoutEdhead = Utils.castView(view, R.id.llayout_edhead, "field 'llayoutEdhead'", LinearLayout.class);
    viewEdhead = view;
    view.setOnClickListener(new MyInformationClickOne(this,target));
    view = Utils.findRequiredView(source, R.id.llayout_edname, "field 'llayoutEdname' and method 'onClick'");
    target.llayoutEdname = Utils.castView(view, R.id.llayout_edname, "field 'llayoutEdname'", LinearLayout.class);
    viewEdname = view;
    view.setOnClickListener(new MyInformationClickTwo(this,target));
    // The phone row gets a field but no click listener, so unbind has no listener to clear for it.
    target.llayoutEdphone = Utils.findRequiredViewAsType(source, R.id.llayout_edphone, "field 'llayoutEdphone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llayout_edpassword, "field 'llayoutEdpassword' and method 'onClick'");
    target.llayoutEdpassword = Utils.castView(view, R.id.llayout_edpassword, "field 'llayoutEdpassword'", LinearLayout.class);
    viewEdpassword = view;
    view.setOnClickListener(new MyInformationClickThree(this,target));
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvPassTip = Utils.findRequiredViewAsType(source, R.id.tv_pass_tip, "field 'tvPassTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llayoutEdhead = null;
    target.llayoutEdname = null;
    target.llayoutEdphone = null;
    target.llayoutEdpassword = null;
    target.profileImage = null;
    target.tvNickname = null;
    target.tvPhoneNum = null;
    target.tvPassTip = null;

    viewEdhead.setOnClickListener(null);
    viewEdhead = null;
    viewEdname.setOnClickListener(null);
    viewEdname = null;
    viewEdpassword.setOnClickListener(null);
    viewEdpassword = null;

    this.target = null;
  }
}
