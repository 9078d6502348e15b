// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map's state kept in memory: markers,
// camera, my position (from the LocationSource) and the open info window, all handed back. It draws
// nothing and so gets no taps: map and marker click listeners are accepted and never called.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private Marker infoWindowMarker;
    private View infoWindow;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * Moves the camera at once, then reports the move as begun and finished.
     */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /**
     * Switching on activates the location source, whose fixes become getMyLocation(); switching
     * off deactivates it.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null || enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public void setMyLocationType(int type) {
    }

    public Location getMyLocation() {
        return myLocation;
    }

    /**
     * Opens the info window of the marker (null closes the open one): the adapter's view, else a
     * text of the marker's title and snippet, shown inside the MapView.
     */
    public void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
        }
        infoWindowMarker = marker;
        infoWindow = null;
        if (marker == null) {
            return;
        }
        if (infoWindowAdapter != null) {
            infoWindow = infoWindowAdapter.getInfoWindow(marker);
            if (infoWindow == null) {
                infoWindow = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (infoWindow == null) {
            TextView text = new TextView(mapView.getContext());
            text.setText(marker.getTitle() + "\n" + marker.getSnippet());
            infoWindow = text;
        }
        if (infoWindow.getParent() != null) {
            ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
        }
        mapView.addView(infoWindow);
    }

    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        if (infoWindowMarker == marker) {
            showInfoWindow(null);
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
