/*
 * Handles the single-wheel area picker on the product list. The chosen name is shown in the area
 * label and mapped to an area id stored in the activity's venueId. The list is then reloaded from
 * page one.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVCitiesBean;
import com.classic.okhttp.beans.HVSubCitiesBean;
import com.melberex.bean.ThreeWheelBean;
import com.melberex.view.wheel.WheelDialogBase;

import java.util.ArrayList;

class AllProductAreaPickListener implements WheelDialogBase.Callback {
    final AllProductActivity activity;

    final HVCitiesBean               city;
    final ArrayList<HVSubCitiesBean> subCities;

    AllProductAreaPickListener(AllProductActivity activity, HVCitiesBean city, ArrayList<HVSubCitiesBean> subCities) {
        this.activity = activity;
        this.city = city;
        this.subCities = subCities;
    }

    @Override
    public void onSelected(String[] names, ThreeWheelBean bean) {
        // Only a one-column selection is acted on. Null or multi-column results are ignored and
        // nothing is reloaded.
        if(names != null && names.length == 1) {
            this.activity.tvGymsArea.setText(names[0]);
            if("全部".equals(names[0])) {
                this.activity.venueId = this.city.getAreaid();
            } else {
                // The scan has no break, so if names repeat the last match wins. If no sub-city
                // matches, venueId keeps its previous value.
                for (HVSubCitiesBean subCity : this.subCities) {
                    if (names[0].equals(subCity.getName())) {
                        this.activity.venueId = subCity.getAreaid();
                    }
                }
            }

            // Resetting the page number and load mode makes requestProducts fetch the first page
            // again instead of appending.
            this.activity.pageNumber = 1;
            this.activity.loadMode = 0;
            this.activity.requestProducts();
        }
    }

    @Override
	public void onCancel() {
    }
}
