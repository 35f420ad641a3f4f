/*
 * start() reads the newest last-known fix across Android's providers once, on a new thread, and
 * geocodes it. It calls each listener at most once, and never when no fix exists or anything
 * throws. Baidu's client locates through its own service instead.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's location SDK. start() takes the device's last known fix from Android's
 * LocationManager, turns it into an address with Android's Geocoder, and hands it to each
 * registered listener on the main thread.
 */
public class LocationClient {
	private static final String TAG = "LocationClient";
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		new Thread() {
			@Override
			public void run() {
				final BDLocation location = locate();
				if (location == null) {
					return;
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						for (BDLocationListener listener : listeners) {
							listener.onReceiveLocation(location);
						}
					}
				});
			}
		}.start();
	}

	private BDLocation locate() {
		try {
			LocationManager manager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			Location fix = null;
			for (String provider : manager.getAllProviders()) {
				Location last = manager.getLastKnownLocation(provider);
				if (last != null && (fix == null || last.getTime() > fix.getTime())) {
					fix = last;
				}
			}
			if (fix == null) {
				return null;
			}
			String address = "";
			List<Address> found = new Geocoder(context).getFromLocation(
					fix.getLatitude(), fix.getLongitude(), 1);
			if (found != null && !found.isEmpty()) {
				Address first = found.get(0);
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i <= first.getMaxAddressLineIndex(); i++) {
					sb.append(first.getAddressLine(i));
				}
				address = sb.toString();
			}
			return new BDLocation(fix.getLatitude(), fix.getLongitude(), address);
		} catch (Exception e) {
			Log.w(TAG, "no location", e);
			return null;
		}
	}
}
