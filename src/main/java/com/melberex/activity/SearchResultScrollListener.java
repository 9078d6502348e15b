/*
 * Positions the floating header mLlFloat over the venue list while it scrolls, and only when
 * venues is not empty. Scroll state changes record the header's height in pendingIndex. Each
 * scroll then uses scrollOffset, the first visible position, to slide the header against a
 * view-type 0 item. It shows or hides the header by comparing scrollOffset with
 * selectedVenuePosition.
 */
package com.melberex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import util.StringUtils;

class SearchResultScrollListener extends RecyclerView.OnScrollListener {
    final SearchResultActivity activity;

    SearchResultScrollListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(!StringUtils.isEmpty(this.activity.mLlFloat)) {
            // pendingIndex receives the header's pixel height here and keeps its earlier value
            // until the first scroll state change.
            this.activity.pendingIndex = this.activity.mLlFloat.getHeight();
        }

    }

    @Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        com.orhanobut.logger.Logger.d("layoutManager.findFirstCompletelyVisibleItemPosition()----->" + this.activity.listLayoutManager.findFirstCompletelyVisibleItemPosition());
        if(!StringUtils.isEmpty(this.activity.venues)) {
            // push the floating header up while the next section header scrolls under it
            if(this.activity.gymAdapter.getItemViewType(this.activity.scrollOffset) == 0) {
                View itemView = this.activity.listLayoutManager.findViewByPosition(this.activity.scrollOffset);
                this.activity.selectedVenuePosition = this.activity.scrollOffset + 1;
                if(itemView != null) {
                    if(itemView.getTop() < this.activity.pendingIndex) {
                        // Example: with a header 120 px tall and the item's top at 80, setY(-40)
                        // slides the header up by the 40 px overlap.
                        this.activity.mLlFloat.setY((float)(-(this.activity.pendingIndex - itemView.getTop())));
                    } else if(itemView.getTop() == 0) {
                        this.activity.mLlFloat.setVisibility(View.VISIBLE);
                        this.activity.mLlFloat.setY(0.0F);
                    } else {
                        this.activity.mLlFloat.setY(0.0F);
                    }
                }
            }

            if(this.activity.scrollOffset != this.activity.listLayoutManager.findFirstVisibleItemPosition()) {
                this.activity.scrollOffset = this.activity.listLayoutManager.findFirstVisibleItemPosition();
            }

            // Hides the header when selectedVenuePosition is -1, when position 0 is fully visible,
            // or when scrolling moves above the recorded item. For example, an item recorded at 5
            // stores 6, so first visible 4 < 5 hides it.
            if(this.activity.scrollOffset < this.activity.selectedVenuePosition - 1 || this.activity.selectedVenuePosition == -1 || this.activity.listLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                this.activity.mLlFloat.setVisibility(View.GONE);
            } else {
                this.activity.scrollOffset = this.activity.listLayoutManager.findFirstVisibleItemPosition();
                this.activity.mLlFloat.setY(0.0F);
                this.activity.mLlFloat.setVisibility(View.VISIBLE);
            }
        }

    }
}
