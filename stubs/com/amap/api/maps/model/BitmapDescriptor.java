// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): a marker icon. The renderer draws
// nothing, so an icon keeps no picture.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
