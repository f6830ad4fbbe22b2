/*
 * Holds one shared Baidu LocationClient set up for high-accuracy updates, along with the listener
 * that currently receives fixes, and keeps an automatic fix apart from a manually chosen one.
 * getInstance(context) must run first: it builds the client, applies the options and creates a
 * default listener, while getInstance() only returns whatever instance exists, which is null
 * before that. registerLocation attaches the listener, and startLocation and stopLocation swap
 * which listener is attached.
 */
package com.evtavio.jinluoshop.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationManager {

    private static LocationManager locationManager;

    /**
     * 位置提供者
     */
    public LocationClient mLocationClient = null;

    /**
     * 监听者
     */
    public BDLocationListener myListener = null;

    /**
     * 当前地理位置详细
     */
    private BDLocation bdLocation;

    /**
     * 当前地理位置详细（手动选择，与自动定位区分开）
     */
    public BDLocation manualLocation;

    /**
     * 当前关键字（用于拼接）
     */
    public String addressKeyWord;

    public static LocationManager getInstance() {
        return getInstance(null);
    }

    /**
     * A non-null context creates the instance only once; later contexts are ignored and the first
     * one stays with the client.
     */
    public static LocationManager getInstance(Context context) {
        if (context == null) {
            return locationManager;
        }
        if (locationManager == null) {
            locationManager = new LocationManager();
            locationManager.mLocationClient = new LocationClient(context);
            locationManager.initLocation();
            // The default listener is created but not attached here; registerLocation or
            // startLocation with a listener attaches one.
            locationManager.myListener = new MyLocationListener();
        }
        return locationManager;
    }

    private LocationManager() {
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // With a 1000 ms span and the client started, fixes keep arriving about once a second
        // until stopLocation.
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    public void registerLocation() {
        mLocationClient.registerLocationListener(myListener);
    }

    /**
     * Does nothing when the client is already running, so a listener passed then is ignored and
     * the old one keeps receiving fixes. Otherwise the client starts first, and the given listener
     * then replaces the current one.
     */
    public void startLocation(BDLocationListener bdLocationListener) {
        if (!mLocationClient.isStarted()) {
            // 启动定位
            mLocationClient.start();
            if (bdLocationListener != null) {
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.registerLocationListener(bdLocationListener);
                myListener = bdLocationListener;
            }
        }
    }

    public void startLocation() {
        startLocation(null);
    }

    public void stopLocation() {
        if (mLocationClient.isStarted()) {
            // 停止定位
            mLocationClient.stop();
            // After stopping, a fresh default listener is attached so that a later startLocation()
            // without an argument still has a listener registered.
            mLocationClient.unRegisterLocationListener(myListener);
            myListener = new MyLocationListener();
            mLocationClient.registerLocationListener(myListener);
        }
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }
}
