// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the source of the map's own position;
// the map activates it when its my-location layer is switched on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
