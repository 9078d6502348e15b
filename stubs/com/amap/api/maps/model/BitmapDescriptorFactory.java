// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): makes marker icons; the renderer draws
// nothing, so neither the bitmap nor the hue is kept.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
