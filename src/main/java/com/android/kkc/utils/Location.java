/*
 * Application subclass that, on startup, starts a Baidu LocationClient and initialises JPush.
 * Latitude, longitude and address live in static fields, so any code can read them through the
 * class, and the instance getters and setters read and write the same shared values. The listener
 * overwrites all three on every non-null fix. It also saves the address under "address_key" in the
 * "login" preferences file, the same file MyReceiver reads "userid" from.
 */
package com.android.kkc.utils;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

public class Location extends Application {

	public static double lat;
	public static double lon;
	public static String address;
	public LocationClient mLocationClient = null;
	public MyLocationListenner myListener = new MyLocationListenner();
	SharedPreferences mSharedPreferences;
	SharedPreferences.Editor editor;
	private final String LOGIN = "login";

	@Override
	public void onCreate() {
		mLocationClient = new LocationClient(this); // 声明LocationClient类
		mLocationClient.registerLocationListener(myListener); // 注册监听函数
		mLocationClient.start();
		// These resets run after start(), so readers see 0, 0 and "" until the listener's first
		// fix.
		setLat(0);
		setLon(0);
		setAddress("");
		// JPush提供SDK调试模式的日志开关，方便开发者定位问题，建议在开发阶段开启此模式。
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		super.onCreate();
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		Location.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		Location.lon = lon;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		Location.address = address;
	}

	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {

				lat = location.getLatitude();
				lon = location.getLongitude();
				address = location.getAddrStr();
				Log.d("tag", "msg===================tag====" + lat + "=========="
								+ lon + "==============" + address);
				mSharedPreferences = getSharedPreferences(LOGIN,
						MODE_PRIVATE);
				editor = mSharedPreferences.edit();
				Log.d("ad", "address = " + address);
				editor.putString("address_key", address);
				// commit writes synchronously and returns a success flag, which is ignored here.
				editor.commit();
			}
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
}
