package cn.jpush.android.b;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in helper of the push SDK's location collector: Android's WifiManager and its scan
 * results.
 */
final class k {
	private final WifiManager wifi;

	k(Context context) {
		wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/** Whether WiFi is on. */
	boolean a() {
		return wifi.isWifiEnabled();
	}

	WifiManager b() {
		return wifi;
	}

	/** The last scan's access points, or null when there are none. */
	JSONArray c() {
		List<ScanResult> results = wifi.getScanResults();
		if (results == null || results.isEmpty()) {
			return null;
		}
		JSONArray array = new JSONArray();
		try {
			for (ScanResult result : results) {
				JSONObject ap = new JSONObject();
				ap.put("bssid", result.BSSID);
				ap.put("ssid", result.SSID);
				ap.put("level", result.level);
				array.put(ap);
			}
		} catch (Exception e) {
			return null;
		}
		return array;
	}
}
