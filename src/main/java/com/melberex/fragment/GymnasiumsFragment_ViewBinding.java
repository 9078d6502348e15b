/*
 * Binds three GymnasiumsFragment views by id and sends taps on the search icon to the fragment
 * through ImgRightClickListener. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.melberex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GymnasiumsFragment_ViewBinding<T extends GymnasiumsFragment> implements Unbinder {
    protected T target;

    private View searchView;

    @UiThread
    public GymnasiumsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequired calls throw when a view id is absent; the quoted text names the field
        // or method in that error.
        target.mPfHome = Utils.findRequiredViewAsType(source, R.id.pf_home, "field 'mPfHome'", PtrClassicFrameLayout.class);
        target.mLlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_tile, "field 'mLlCommonTitle'", RelativeLayout.class);
        target.mLvAllGym = Utils.findRequiredViewAsType(source, R.id.lv_all_gym, "field 'mLvAllGym'", RecyclerView.class);
        searchView = Utils.findRequiredView(source, R.id.iv_search, "method 'onImgRightClick'");
        searchView.setOnClickListener(new ImgRightClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPfHome = null;
        target.mLlCommonTitle = null;
        target.mLvAllGym = null;

        // The listener is cleared so the icon no longer references this binding or the fragment.
        searchView.setOnClickListener(null);
        searchView = null;

        this.target = null;
    }
}
