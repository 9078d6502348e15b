/*
 * Shows a map in one of two modes, chosen by the "is_map_form_search" extra. In the normal mode it
 * centres on the latitude and longitude from the intent and places one draggable marker with the
 * gym name and truncated address. In search mode it requests the venue list for the user's area
 * and project. Each time the camera stops, it asks the shared VenueMapManager which venues are
 * nearby and adds or removes their markers. A marker tap stores that venue's name, address and id;
 * the info window shows them and its click opens GymDetailActivity. The activity is also the map's
 * location source, running a location client and forwarding successful fixes to the map.
 */
package com.melberex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.classic.okhttp.api.VenueApi;
import com.classic.okhttp.beans.HVProjectBean;
import com.classic.okhttp.beans.HVVenueMapBean;
import com.melberex.MyApplication;
import com.melberex.R;
import com.melberex.bean.HVVenueMyMapBean;
import com.melberex.helper.CityManager;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.helper.VenueMapManager;
import com.melberex.view.swipeback.SwipeBackHelper;
import util.StringUtils;
import weight.loadingview.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class LocationMapActivity extends AppCompatActivity implements View.OnClickListener,
    AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, LocationSource {
  MapView mapView;
  AMap aMap;
  LatLng center;
  /**
   * Fallback coordinates, the same values onCreate passes as defaults to getDoubleExtra.
   */
  Double latitude = 30.266093;
  Double longitude = 120.133771;
  private String address = "";
  /**
   * Limit passed to StringUtils.truncate for every address put into the info window.
   */
  static private final int MAX_ADDRESS_LENGTH = 25;
  /**
   * Static, so it is shared across instances. It is written by onCreate and onMarkerClick, read by
   * showLocationMarker and fillInfoWindow, and reset to null in onDestroy.
   */
  private static String markerTitle;// Marker的标题
  protected NavigationBarHolder.Style titleStyle = NavigationBarHolder.Style.White;
  protected NavigationBarHolder titleBar;
  protected SwipeBackHelper swipeBackHelper;
  Context context;
  View rootView = null;
  Dialog loadingDialog;
  VenueMapManager venueMapManager;

  private AMapLocationClient locationClient;/* 声明locationClient对象 */
  private AMapLocationClientOption locationClientOption;/* 声明locationClientOption对象 */

  private ArrayList<Marker> markers = new ArrayList<Marker>();

  private CityManager userSession;
  private boolean fromSearch;
  /**
   * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
   * non-null.
   */
  private OnLocationChangedListener locationListener;
  private ArrayList<HVVenueMapBean> venues = new ArrayList<HVVenueMapBean>();
  /**
   * Id of the last tapped venue marker in search mode. It stays null until such a tap and is sent
   * as the "venueId" extra by onClick.
   */
  private String venueId;

  /**
   * Last tapped marker, whatever its mode; onMapClick uses it to hide its info window.
   */
  private Marker selectedMarker;
  String projectId;

  /**
   * Order matters here. mapView.onCreate must run before getMap. fromSearch, center and
   * markerTitle must be set before initMap, because initMap branches on fromSearch and
   * showLocationMarker reads center and markerTitle.
   */
  @Override protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(R.layout.location_map_activity);
    context = this;
    loadingDialog = LoadingDialog.create(this, "", true);
    userSession = CityManager.getInstance(getApplicationContext());
    latitude = getIntent().getDoubleExtra("is_latitude", 30.266093);
    longitude = getIntent().getDoubleExtra("is_longitude", 120.133771);
    address = getIntent().getStringExtra("is_address");
    fromSearch = getIntent().getExtras().getBoolean("is_map_form_search");
    projectId = getIntent().getExtras().getString("project_id");
    venueMapManager = VenueMapManager.getInstance();
    // Project names are filled from the application's list only when the shared manager has none
    // yet, so an earlier fill is reused.
    if (fromSearch && StringUtils.isEmpty(venueMapManager.projectNames)) {
      List<HVProjectBean> projects =
          ((MyApplication) getApplication()).projects;
      venueMapManager.projects = projects;
      venueMapManager.updateProjectNames(projects);
    }
    // Only a non-empty address is truncated; initMap later passes the address through nullToEmpty.
    if (!StringUtils.isEmpty(address)) {
      address = StringUtils.truncate(address, MAX_ADDRESS_LENGTH);
    }
    markerTitle = getIntent().getStringExtra("is_gym_name");
    mapView = (MapView) this.findViewById(R.id.mapview1);
    mapView.onCreate(bundle);
    center = new LatLng(latitude, longitude);
    aMap = mapView.getMap();
    initMap();
    // The title bar is built only when the layout has tv_title. It wraps the first child of the
    // content view.
    if (findViewById(R.id.tv_title) != null) {
      titleBar = new NavigationBarHolder(
          ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0), this, titleStyle);
      if (fromSearch) {
        titleBar.setTitle("");
      } else {
        titleBar.setTitle("");
        titleBar.setRightText("");
      }
      titleBar.getRightText().setOnClickListener(new LocationMapShowBottomView(this));
      setTitleClickListener();
    }
    // Runs after initMap. Because this activity is the location source, enabling my-location makes
    // the map call activate, which starts the location client.
    bindMapListeners();
  }

  private void bindMapListeners() {
	/* 设置Marker点击的响应事件 */
    aMap.setOnMarkerClickListener(this);
    aMap.setOnMapClickListener(this);
    aMap.setInfoWindowAdapter(new LocationMapInfoWindowAdapter(this));
    aMap.setOnCameraChangeListener(this);
    aMap.setLocationSource(this);
    aMap.setMyLocationEnabled(true);
    aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
  }

  protected void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // The MapView keeps its own state, so it must be saved along with the activity's.
    mapView.onSaveInstanceState(bundle);
  }

  private void initMap() {
    if (!fromSearch) {
      showLocationMarker(aMap, latitude, longitude,
          StringUtils.nullToEmpty(address));
    } else {
      loadVenues();
    }
  }

  private void loadVenues() {
    // The dialog is shown before the request; the callback object is handed this activity.
    loadingDialog.show();
    VenueApi.getVenueMapList(this, userSession.getAreaId(), projectId, false,
        new LocationMapDataCallback(this));
  }

  /**
   * Reconciles map markers against the shared venue list using each venue's canAdd flag. A venue
   * with a marker that is no longer addable loses it. A venue without a marker that is addable
   * gets a new one. Venues already in the right state are left alone, so a shown marker is never
   * added twice.
   */
  private void addVenueMarkers() {
    List<MarkerOptions> markerOptionList = new ArrayList<MarkerOptions>();
    for (HVVenueMyMapBean venue : venueMapManager.venues) {
      if (venue.getMarker() != null && !venue.isCanAdd()) {
        venue.getMarker().remove();
        venue.setMarker(null);
      } else if (venue.getMarker() == null && venue.isCanAdd()) {
        MarkerOptions markerOption = new MarkerOptions();
        // A position is set only when both coordinates are non-null.
        if(venue.mHVVenueMapBean.getLatitude()!=null&&venue.mHVVenueMapBean.getLongitude() != null ){
          markerOption.position(
              new LatLng(venue.mHVVenueMapBean.getLatitude(), venue.mHVVenueMapBean.getLongitude()));
        }
        markerOption.title(venue.mHVVenueMapBean.getVenueName())
            .snippet(venue.mHVVenueMapBean.getShortAddress());
        markerOption.draggable(false);
        BitmapDescriptor bitmapDescriptor =
            BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                venueMapManager.getIconRes(projectId)));
        markerOption.icon(bitmapDescriptor);
        markerOption.setFlat(true);
        markerOptionList.add(markerOption);
        venue.setMarker(aMap.addMarker(markerOption));
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
    // In search mode the shared venue list is cleared, so the next search map starts with no
    // venues and no stale marker references.
    if (fromSearch)
      venueMapManager.venues.clear();
    markerTitle = null;
    if (null != locationClient) {
      locationClient.onDestroy();
    }
  }

  public void showLocationMarker(AMap amap, double latitude, double longitude,
      String address) {
    // Camera and marker both use the center field built in onCreate, with the camera zoomed to
    // level 13.
    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 13));
    MarkerOptions markerOption = new MarkerOptions();
    markerOption.position(center);
    // An anchor of (0.5, 0.5) puts the icon's centre on the point.
    markerOption.anchor(0.5f, 0.5f);
    markerOption.title(markerTitle).snippet(address);
    BitmapDescriptor bitmapDescriptor =
        BitmapDescriptorFactory.defaultMarker(210.0f);
    markerOption.icon(bitmapDescriptor);
    markerOption.draggable(true);
    // The info window opens at once, so the title and address show without a tap.
    amap.addMarker(markerOption).showInfoWindow();
  }

  public void setTitleClickListener() {
    View backButton = titleBar.showBackButton();
    if (backButton != null)
      backButton.setOnClickListener(new LocationMapBackClick(this));
  }

  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  /**
   * Every touch goes through here. The swipe helper is created lazily on the first touch, and when
   * it consumes an event the normal dispatch is skipped.
   */
  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    if (!isSwipeEnabled()) {
      return super.dispatchTouchEvent(ev);
    }
    if (swipeBackHelper == null) {
      swipeBackHelper = new SwipeBackHelper(getWindow());
    }
    return swipeBackHelper.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
  }

  protected boolean isSwipeEnabled() {
    return true;
  }

  /**
   * In search mode, finds the venue whose marker equals the tapped one and copies its name,
   * truncated short address and id into the fields that fillInfoWindow and onClick read. Returning
   * false lets the map's default marker-click handling run.
   */
  @Override public boolean onMarkerClick(Marker marker) {
    selectedMarker = marker;
    if (fromSearch) {
      if (!StringUtils.isEmpty(venueMapManager.venues)) {
        for (int i = 0; i < venueMapManager.venues.size(); i++) {
          if (marker.equals(venueMapManager.venues.get(i).getMarker())) {
            if (aMap != null) {
              markerTitle = venueMapManager.venues.get(i).mHVVenueMapBean.getVenueName();
              address = StringUtils.truncate(
                  venueMapManager.venues.get(i).mHVVenueMapBean.getShortAddress(),
                  MAX_ADDRESS_LENGTH);
              venueId = venueMapManager.venues.get(i).mHVVenueMapBean.getVenueId();
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Shows whatever markerTitle and address currently hold, meaning the values from the last venue
   * tap or from onCreate. Outside search mode the next arrow is hidden; the address text and the
   * arrow both route clicks to onClick.
   */
  public void fillInfoWindow(Marker marker, View infoWindow) {
    TextView tvTitle = (TextView) infoWindow.findViewById(R.id.tv_adr_title);
    TextView tvAddress = (TextView) infoWindow.findViewById(R.id.tv_adr_content);
    ImageView next = (ImageView) infoWindow.findViewById(R.id.iv_gym_next);
    if (!fromSearch) {
      next.setVisibility(View.GONE);
    }
    tvAddress.setOnClickListener(this);
    next.setOnClickListener(this);
    tvTitle.setText(markerTitle);
    tvAddress.setText(address);
  }

  @Override public void onCameraChange(CameraPosition cameraPosition) {
  }

  @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
    if (fromSearch) {
      // After each camera move ends, the target point goes to markNearby, and the markers are then
      // reconciled against the updated venue list.
      LatLng latLng = cameraPosition.target;
      venueMapManager.markNearby(latLng);
      addVenueMarkers();
    }
  }

  /**
   * The client is created only once. A repeated activate while a client exists only replaces the
   * listener.
   */
  @Override public void activate(OnLocationChangedListener onLocationChangedListener) {
    locationListener = onLocationChangedListener;//使用此Listener接收和处理定位结果。
    if (null == locationClient) {
      locationClient = new AMapLocationClient(this);//初始化AMapLocationClient类对象。
      locationClientOption = new AMapLocationClientOption();
      locationClient.setLocationListener(this);
      locationClientOption
          .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      locationClient.startLocation();//启动定位。
    }
  }

  @Override public void deactivate() {//释放定位相关的类和对象。
    locationListener = null;//不需要再使用时，清空
    if (locationClient != null) {
      locationClient.stopLocation();
      locationClient.onDestroy();
    }
    // The field is nulled so the next activate builds a fresh client.
    locationClient = null;
  }

  @Override public void onLocationChanged(AMapLocation aMapLocation) {
    if (locationListener != null && aMapLocation != null) {
      // Only error code 0 is forwarded to the map; fixes with any other code are not forwarded.
      if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
        locationListener.onLocationChanged(
            aMapLocation);/* 显示系统小蓝点，显示当前位置，定位到当前位置 */
      } else {//失败的处理方式
        String errText = "" + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();//获取错误信息
      }
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
    case R.id.tv_adr_content:
    case R.id.iv_gym_next:
      // Only acts in search mode, opening the venue whose id the last marker tap stored.
      if (fromSearch) {
        Intent intent = new Intent(LocationMapActivity.this, GymDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("venueId", venueId);
        intent.putExtras(bundle);
        startActivity(intent);
      }
      break;
    default:
      break;
    }
  }

  // 单击屏幕
  @Override public void onMapClick(LatLng latLng) {
    // Tapping the map background closes the open info window of the last tapped marker.
    if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
      selectedMarker.hideInfoWindow();
    }
  }
}
