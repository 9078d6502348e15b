/*
 * Sends a tap on a sport row to the adapter's listener, if one is set. It calls
 * onScrollStateChanged with the clicked view's parent cast to RecyclerView and with the row
 * position captured at bind time.
 */
package com.melberex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SportItemClickListener implements View.OnClickListener {
    final SportFilterAdapter adapter;
    final int position;

    SportItemClickListener(SportFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onScrollStateChanged((RecyclerView) v.getParent(), position);
    }
}
