/*
 * Pairs one map venue with its icon resource, a flag for whether it may be added, and the map
 * Marker once one is set.
 */
package com.melberex.bean;

import com.amap.api.maps.model.Marker;
import com.classic.okhttp.beans.HVVenueMapBean;

/**
 * 地图上的一个场馆：场馆数据、图标、是否在范围内、已加的标记
 */
public class HVVenueMyMapBean {
    public HVVenueMapBean mHVVenueMapBean;
    private int markIcon;
    private boolean canAdd;
    /**
     * Stays null until setMarker is called.
     */
    private Marker marker;

    public void setMarkIcon(int markIcon) {
        this.markIcon = markIcon;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
