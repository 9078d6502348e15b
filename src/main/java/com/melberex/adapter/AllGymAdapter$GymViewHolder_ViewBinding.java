/*
 * Binds the views of one AllGymAdapter.GymViewHolder. The constructor looks up each required child
 * of the row view by id and stores it, cast to the field's type, in the holder. unbind reverses
 * this and then drops the holder. Because the binding keeps the holder in target until unbind
 * clears it, unbind may run only once per binding.
 */
package com.melberex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class AllGymAdapter$GymViewHolder_ViewBinding<T extends AllGymAdapter.GymViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It is set by the constructor and nulled by unbind, which
   * uses the null to detect a second call.
   */
  protected T target;

  @UiThread
  public AllGymAdapter$GymViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, so the row layout must contain all ten ids with matching view types. The quoted text
    // names the field in that error.
    target.mIvGym = Utils.findRequiredViewAsType(source, R.id.iv_gym, "field 'mIvGym'", ImageView.class);
    target.mTvGymName = Utils.findRequiredViewAsType(source, R.id.tv_gym_name, "field 'mTvGymName'", TextView.class);
    target.mTvGymDes = Utils.findRequiredViewAsType(source, R.id.tv_gym_des, "field 'mTvGymDes'", TextView.class);
    target.mTvGymDis = Utils.findRequiredViewAsType(source, R.id.tv_gym_dis, "field 'mTvGymDis'", TextView.class);
    target.mLLTabAdd = Utils.findRequiredViewAsType(source, R.id.ll_tab_add, "field 'mLLTabAdd'", LinearLayout.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", ImageView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlGymDiscount = Utils.findRequiredViewAsType(source, R.id.ll_gym_discount, "field 'mLlGymDiscount'", LinearLayout.class);
    target.mTvdistanceText = Utils.findRequiredViewAsType(source, R.id.tv_distance_text, "field 'mTvdistanceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields that are
    // already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvGym = null;
    target.mTvGymName = null;
    target.mTvGymDes = null;
    target.mTvGymDis = null;
    target.mLLTabAdd = null;
    target.mTvDiscount = null;
    target.mIvCollect = null;
    target.mTvPrice = null;
    target.mLlGymDiscount = null;
    target.mTvdistanceText = null;

    // The target is dropped only after its fields are cleared, so the next call can tell that
    // unbinding has already happened.
    this.target = null;
  }
}
