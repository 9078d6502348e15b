/*
 * Keeps the app's city state in one shared instance: the selected city, the full city list, and
 * location fields set from outside. The selection is resolved lazily: first from memory, then from
 * a JSON file on external storage, then from the "杭州市" entry of the city list. That list is itself
 * read from a second file when it is empty. getAreaId and getCityName build on this resolution and
 * fall back to the preset values when no city is found. getInstance prepares the files and the
 * parser that these loaders need.
 */
package com.melberex.helper;

import android.content.Context;
import android.os.Environment;

import com.classic.okhttp.beans.HVCitiesBean;
import com.google.gson.Gson;
import com.melberex.bean.LocationBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import util.FileUtil;
import util.StringUtils;

/**
 * 城市相关
 */

public class CityManager {

    //当前选择城市
    public HVCitiesBean selectedCity;
    public String cityCode ="330100";

    private static Context appContext;
    public String cityName ="杭州";
    public String locationCity;
    //当前定位
    public LocationBean location;
    public Double longitude =null;
    public Double latitude =null;
    //所有城市
    public ArrayList<HVCitiesBean> cities;
    //单例
    private static CityManager instance = null;
    //是否正在定位
    private boolean locating;

    private String provinceName;
    private String areaName;
    private String address;
    private String adCode;
    //当前选择城市文件 ，当前城市列表文件
    private static File selectedCityFile,cityListFile;
    //JSON 解析
    private static Gson gson;

    private CityManager(Context context) {
        instance = this;
        appContext = context.getApplicationContext();
    }
    /**
     * 单例模式
     */
    public static CityManager getInstance(Context context){
        // Only the first call uses context and creates the file handles and the parser; later
        // calls ignore their argument. selectCity and loadCities rely on this first call having
        // run.
        if(instance==null){
            instance=new CityManager(context);
            selectedCityFile = new File(Environment.getExternalStorageDirectory(),"file_select_city");
            cityListFile = new File(Environment.getExternalStorageDirectory(),"file_city");
            gson=new Gson();
        }
        return instance;
    }
    //设置所有城市
    public void setCities(ArrayList<HVCitiesBean> cities){this.cities=cities;}
    public HVCitiesBean getSelectedCity() {
        if(selectedCity==null){
            loadSelectedCity();
            if(selectedCity==null){
                // With no saved selection, the list is loaded if it is empty. The loop then keeps
                // the last entry whose match key is "杭州市", and selectedCity stays null if none
                // matches.
                if(StringUtils.isEmpty(this.cities)){
                    loadCities();
                }
                for(HVCitiesBean cb:cities){
                    if("杭州市".equals(cb.getMatchkey())){
                        selectedCity=cb;
                    }
                }
            }
        }
        return selectedCity;
    }
    private void loadSelectedCity(){
        String cityJson = FileUtil.readFile(new File(Environment.getExternalStorageDirectory(), "file_select_city"), "UTF-8");
        selectedCity = new Gson().fromJson(cityJson,HVCitiesBean.class);
    }

    public void setSelectedCity(HVCitiesBean selectedCity) {
        this.selectedCity = selectedCity;
    }

    //选择城市
    public void selectCity(String citymatchkey){
        // Each entry whose match key equals citymatchkey becomes the selection and is written to
        // selectedCityFile, so a later getSelectedCity with nothing in memory reads it back. With
        // no match, the previous selection is kept.
        if(StringUtils.isEmpty(this.cities)){
            loadCities();
        }
        for(HVCitiesBean cb:cities){
            if(citymatchkey.equals(cb.getMatchkey())){
                this.selectedCity=cb;
                FileUtil.writeFile(selectedCityFile,gson.toJson(selectedCity),false);
            }
        }
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude){
        this.latitude=latitude;
    }

    //定位城市，没有定位时返回定位失败
    public String getLocationCity(){
        locationCity =StringUtils.isEmpty(location)?"定位失败":location.getCity();
        return locationCity;
    }

    public boolean hasLocation(){
        return StringUtils.isEmpty(location)?false:true;
    }

    /**
     * Selects by the located city's name, which must equal a list entry's match key to change
     * anything; without a location it selects "杭州市".
     */
    public void refreshCity(){
        if(this.hasLocation()){
            this.selectCity(getLocationCity());
        }else{
            this.selectCity("杭州市");
        }
    }

    public String getAreaId(){
        selectedCity = getSelectedCity();
        return StringUtils.isEmpty(selectedCity) ? cityCode : selectedCity.getAreaid();
    }


    public String getCityName(){
        selectedCity=getSelectedCity();
        // Overwrites cityName with the selected city's name, so after one successful call the
        // fallback becomes that last name rather than the preset.
        this.cityName=StringUtils.isEmpty(selectedCity)?cityName:selectedCity.getName();
        return cityName;
    }

    private void loadCities(){
        String json = FileUtil.readFile(cityListFile, "UTF-8");
        Type type = new CityListTypeToken(this).getType();
        // Uses the static parser and file from getInstance. A null result, for example from an
        // empty file, becomes an empty list so that callers can iterate.
        cities = gson.fromJson(json, type);
        cities=cities == null ? new ArrayList<HVCitiesBean>():cities;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    //定位地址, 区县编码
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
