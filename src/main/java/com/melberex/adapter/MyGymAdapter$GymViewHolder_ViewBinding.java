/*
 * Copies the views of one gym list item into the matching fields of a `GymViewHolder`, and clears
 * those fields again on unbind. The constructor looks up each view by id in the item's root view.
 * `unbind` nulls every field and then the stored target, so the same binding can be cleared only
 * once.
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

public class MyGymAdapter$GymViewHolder_ViewBinding<T extends com.melberex.adapter.MyGymAdapter.GymViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null after `unbind`, which marks the
   * bindings as cleared.
   */
  protected T target;

  @UiThread
  public MyGymAdapter$GymViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from `source` or the view has another type. The
    // quoted field name is used only in that error message.
    target.mIvGym = Utils.findRequiredViewAsType(source, R.id.iv_gym, "field 'mIvGym'", ImageView.class);
    target.mTvGymName = Utils.findRequiredViewAsType(source, R.id.tv_gym_name, "field 'mTvGymName'", TextView.class);
    target.mTvGymDes = Utils.findRequiredViewAsType(source, R.id.tv_gym_des, "field 'mTvGymDes'", TextView.class);
    target.mTvGymDis = Utils.findRequiredViewAsType(source, R.id.tv_gym_dis, "field 'mTvGymDis'", TextView.class);
    target.mLLTabAdd = Utils.findRequiredViewAsType(source, R.id.ll_tab_add, "field 'mLLTabAdd'", LinearLayout.class);
    // The id `tv_discount` is bound as an `ImageView`, so the layout must declare an image there
    // despite the text-style name.
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", ImageView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvdistanceText = Utils.findRequiredViewAsType(source, R.id.tv_distance_text, "field 'mTvdistanceText'", TextView.class);
    target.hSView = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hSView'", HorizontalScrollView.class);
    // `content` and `action` are looked up without a type check and stay plain `View`s.
    target.content = Utils.findRequiredView(source, R.id.ll_content, "field 'content'");
    target.canncleBtn = Utils.findRequiredViewAsType(source, R.id.canncle_button, "field 'canncleBtn'", Button.class);
    target.action = Utils.findRequiredView(source, R.id.ll_action, "field 'action'");
    target.mTvGymLostView = Utils.findRequiredViewAsType(source, R.id.tv_lost_view, "field 'mTvGymLostView'", TextView.class);
    target.mLlGymDiscount = Utils.findRequiredViewAsType(source, R.id.ll_gym_discount, "field 'mLlGymDiscount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` call reaches this check with a null target and fails instead of clearing
    // the fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvGym = null;
    target.mTvGymName = null;
    target.mTvGymDes = null;
    target.mTvGymDis = null;
    target.mLLTabAdd = null;
    target.mTvDiscount = null;
    target.mIvCollect = null;
    target.mTvPrice = null;
    target.mTvdistanceText = null;
    target.hSView = null;
    target.content = null;
    target.canncleBtn = null;
    target.action = null;
    target.mTvGymLostView = null;
    target.mLlGymDiscount = null;

    // Cleared after the fields, so a later `unbind` finds null and throws above.
    this.target = null;
  }
}
