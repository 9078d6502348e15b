/*
 * Keeps map markers for venues in one shared instance: venue beans are wrapped with an icon chosen
 * from their project, then flagged by distance from a given point. Icons resolve in two steps:
 * project id to name through projectNames, then name to drawable through iconResMap.
 * updateProjectNames therefore has to run before addVenues for any icon other than the "全部"
 * fallback to appear. This class only appends to venues and never removes entries.
 */
package com.melberex.helper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.classic.okhttp.beans.HVProjectBean;
import com.classic.okhttp.beans.HVVenueMapBean;
import com.melberex.R;
import com.melberex.bean.HVVenueMyMapBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.StringUtils;

/**
 * 场馆地图数据管理
 * 保存所有地图标记
 */
public class VenueMapManager {
    private static VenueMapManager instance;
    //5KM
    private static final int maxDistance = 5000;

    public ArrayList<HVVenueMyMapBean> venues;
    public List<HVProjectBean> projects;
    public Map<String, String> projectNames;
    private Map<String, Integer> iconResMap;

    public static VenueMapManager getInstance() {
        if(instance==null) {
            instance = new VenueMapManager();
        }
        return instance;
    }

    private VenueMapManager() {
        venues = new ArrayList<>();
        projectNames = new HashMap<>();
        iconResMap = new HashMap<>();
        initIconMap();
    }

    public void updateProjectNames(List<HVProjectBean> projects) {
        // Clears before rebuilding, so ids missing from the new list lose their names; with a
        // duplicate id, the later project name wins.
        projectNames.clear();
        for (HVProjectBean project:projects) {
            projectNames.put(project.getProjectId(), project.getProjectName());
        }
    }

    private void initIconMap() {
        iconResMap.put("综合",R.mipmap.hl_map_zonghe);
        iconResMap.put("篮球",R.mipmap.hl_map_lanqiu);
        iconResMap.put("射箭",R.mipmap.hl_map_shejian);
        iconResMap.put("网球",R.mipmap.hl_map_wangqiu);
        iconResMap.put("舞蹈",R.mipmap.hl_map_wudao);
        iconResMap.put("游泳",R.mipmap.hl_map_youyong);
        iconResMap.put("羽毛球",R.mipmap.hl_map_yumaoqiu);
        iconResMap.put("橄榄球",R.mipmap.hl_map_ganlanqiu);
        iconResMap.put("高尔夫",R.mipmap.hl_map_gaoerfu);
        iconResMap.put("击剑",R.mipmap.hl_map_jijian);
        iconResMap.put("健身",R.mipmap.hl_map_jianshen);
        iconResMap.put("溜冰",R.mipmap.hl_map_liubing);
        iconResMap.put("培训",R.mipmap.hl_map_peixun);
        iconResMap.put("乒乓球",R.mipmap.hl_map_pingpangqiu);
        iconResMap.put("台球",R.mipmap.hl_map_taiqiu);
        iconResMap.put("武术",R.mipmap.hl_map_wushu);
        iconResMap.put("瑜伽",R.mipmap.hl_map_yujia);
        iconResMap.put("户外",R.mipmap.hl_map_huwai);
        iconResMap.put("少儿",R.mipmap.hl_map_shaoer);
        iconResMap.put("棋牌",R.mipmap.hl_map_qipai);
        iconResMap.put("全部",R.mipmap.hl_map_quanbu);
        iconResMap.put("足球",R.mipmap.hl_map_zuqiu);
    }

    public void addVenues(ArrayList<HVVenueMapBean> mVenueMapBeans,String projectId) {
        for(HVVenueMapBean mHVVenueMapBean : mVenueMapBeans){
            HVVenueMyMapBean hvVenueMyMapBean = new HVVenueMyMapBean();
            hvVenueMyMapBean.mHVVenueMapBean = mHVVenueMapBean;
            //图标处理
            hvVenueMyMapBean.setMarkIcon(getIconRes(projectId));
            venues.add(hvVenueMyMapBean);
        }
    }

    //筛选距离
    public void markNearby(LatLng loc) {
        for (HVVenueMyMapBean venue:venues) {
            // calculateLineDistance gives the straight-line distance in meters; a venue at 4999 m
            // is flagged addable and one at 5001 m is not.
            float distance = AMapUtils.calculateLineDistance(loc, new LatLng(venue.mHVVenueMapBean.getLatitude(), venue.mHVVenueMapBean.getLongitude()));
            if(distance<=maxDistance) {
                venue.setCanAdd(true);
            } else {
                venue.setCanAdd(false);
            }
        }
    }
    //图标
    public int getIconRes(String projectId) {
        String pName;
        int iconId;
        if(StringUtils.isEmpty(projectId)) {
            iconId =iconResMap.get("全部");
        } else {
            try {
                pName =projectNames.get(projectId);
                // An id without a name, or a name without an icon, makes the map lookup return
                // null. Unboxing that null into int throws a NullPointerException, which the catch
                // turns into the "全部" icon.
                iconId =iconResMap.get(pName);
            }catch (NullPointerException e) {
                iconId =iconResMap.get("全部");
            }
        }
        return iconId;
    }

}
