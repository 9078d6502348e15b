package com.melberex;

public class CityLocation {
    /**
     * These are public, non-final statics, so any code can overwrite the defaults.
     */
    public static String cityCode = "330100"; // 默认城市编码
    public static Double longitude = 104.04701001273; //默认地址 经度
    public static Double latitude = 30.548396923974; // 默认地址 纬度
}
