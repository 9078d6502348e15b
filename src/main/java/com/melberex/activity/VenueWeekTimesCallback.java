package com.melberex.activity;

import com.classic.okhttp.beans.HVVenueWeekTimesBean;
import com.classic.okhttp.beans.HVVenueWeekTimesInfoBean;
import com.classic.okhttp.callback.JsonCallback;
import util.StringUtils;

import java.util.ArrayList;

/**
 * Loads a venue's weekly time slots into SeatChoseActivity. It fills the title, the share fields,
 * the help icon and the seat limit, appends the slots to weekTimes, and rebuilds the date tabs. It
 * then picks the tab to select and requests that slot's items through loadVenueItems. Errors and
 * bad status only clear the loading dialog, and a null body does nothing more.
 */
class VenueWeekTimesCallback extends JsonCallback<HVVenueWeekTimesInfoBean> {
    final SeatChoseActivity seatActivity;

    VenueWeekTimesCallback(SeatChoseActivity seatChoseActivity) {
        this.seatActivity = seatChoseActivity;
    }

    @Override
    public void onSuccess(HVVenueWeekTimesInfoBean t, String message) {
        int i = 0;
        this.seatActivity.hideLoadingDialog();
        if (t != null) {
            this.seatActivity.shareDesc = t.getProjectName();
            this.seatActivity.helpHtml = t.getVenueItemSpecific();
            // 8 and 0 are View.GONE and View.VISIBLE, so the help icon is hidden when the help
            // HTML is empty.
            this.seatActivity.helpIcon.setVisibility(StringUtils.isEmpty(this.seatActivity.helpHtml) ? 8 : 0);
            this.seatActivity.setTitle(this.seatActivity.shareDesc);
            this.seatActivity.maxSeatCount = t.getMaxReserve();
            ArrayList<HVVenueWeekTimesBean> venueWeekTimes = t.getVenueWeekTimes();
            // Appends to weekTimes, so the tabs and the index search below cover any slots already
            // in the list as well as this response.
            this.seatActivity.weekTimes.addAll(venueWeekTimes);
            this.seatActivity.buildDateWeek();
            this.seatActivity.seatTabAdapter.setItems(this.seatActivity.weekTimes);
            this.seatActivity.seatTabAdapter.notifyDataSetChanged();
            // Preselect the tab whose time matches the requested one
            if (this.seatActivity.chooseTime != 0) {
                // Linear search for the first slot whose time equals chooseTime. For example,
                // chooseTime 1500 over slot times [1400, 1500] sets selectPos to 1. With no match,
                // or when chooseTime is 0, selectPos keeps its earlier value.
                while (i < this.seatActivity.weekTimes.size()) {
                    int venueTime = ((HVVenueWeekTimesBean) this.seatActivity.weekTimes.get(i)).getVenueTime();
                    if (this.seatActivity.chooseTime == venueTime) {
                        this.seatActivity.selectPos = i;
                        break;
                    }
                    i++;
                }
            }
            this.seatActivity.shareImage = t.getShortAddress();
            this.seatActivity.shareTitle = t.getVenueName();
            // Selection is applied after the search so the highlighted tab matches the slot whose
            // items are loaded next.
            this.seatActivity.seatTabAdapter.setSelectedPosition(this.seatActivity.selectPos);
            this.seatActivity.seatTabAdapter.notifyDataSetChanged();
            // weekTimes must have an element at selectPos, so an empty slot list in the response
            // would make get() throw here.
            this.seatActivity.loadVenueItems(((HVVenueWeekTimesBean) this.seatActivity.weekTimes.get(this.seatActivity.selectPos)).getVenueTime());
        }
    }

    @Override
    public void onError(int statusCode, HVVenueWeekTimesInfoBean t, String errorMessage) {
        this.seatActivity.hideLoadingDialog();
    }

    @Override
    public void onStatusError(int statusCode) {
        this.seatActivity.hideLoadingDialog();
    }
}
