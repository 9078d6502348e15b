/*
 * Forwards clicks bound by EditPassActivity_ViewBinding to EditPassActivity.onClick(). Repeat taps
 * are filtered by DebouncingOnClickListener before doClick runs.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditPassClickAction extends DebouncingOnClickListener {
    final EditPassActivity_ViewBinding binding;
    final EditPassActivity activity;

    EditPassClickAction(EditPassActivity_ViewBinding editPassActivity_ViewBinding, EditPassActivity editPassActivity) {
        this.binding = editPassActivity_ViewBinding;
        this.activity = editPassActivity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClick();
    }
}
