/*
 * Checks under Robolectric that a d built on the application context ends with the two seeded WiFi
 * scan results in wifiReport. It gets there two ways: through a WiFi-state broadcast, and through
 * messages posted via its l field. The setup enables WiFi and seeds the scan list before d is
 * constructed. Each test idles the main looper before asserting, because the broadcast and the
 * messages are delivered there.
 */
package cn.jpush.android.b;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Job 22: the push SDK's location collector hands WiFi and cell scans to d. */
@RunWith(RobolectricTestRunner.class)
public class LocationCollectorTest {
	private Context app;
	private d collector;

	@Before
	public void wifiWithScanResults() {
		app = RuntimeEnvironment.getApplication();
		// The order of the two results matters, since assertWifi reads index 0 as the office
		// access point.
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		shadowOf(wifi).setScanResults(Arrays.asList(
				ShadowScanResult.newInstance("office", "00:11:22:33:44:55", "[WPA2]", -48, 2412),
				ShadowScanResult.newInstance("lobby", "66:77:88:99:aa:bb", "[ESS]", -70, 2437)));
		// Built last, so the WiFi state and the scan list already exist when d is constructed.
		collector = new d(app);
	}

	/**
	 * Expects exactly the two seeded entries, the first carrying the SSID, BSSID and level -48
	 * given to ShadowScanResult.
	 */
	private static void assertWifi(d collector) throws Exception {
		assertEquals(2, collector.wifiReport.length());
		JSONObject first = collector.wifiReport.getJSONObject(0);
		assertEquals("office", first.getString("ssid"));
		assertEquals("00:11:22:33:44:55", first.getString("bssid"));
		assertEquals(-48, first.getInt("level"));
	}

	/** WiFi switched on: e scans and d keeps the access points. */
	@Test
	public void wifiOnBroadcastScansIntoWifiReport() throws Exception {
		// Reads the extra's key by reflection from the private static array z of e, at index 1,
		// instead of naming it here.
		Field z = e.class.getDeclaredField("z");
		z.setAccessible(true);
		String stateExtra = ((String[]) z.get(null))[1];
		// 3 is WifiManager.WIFI_STATE_ENABLED.
		app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(stateExtra, 3));
		shadowOf(Looper.getMainLooper()).idle();
		assertWifi(collector);
	}

	/** A collection: f samples the cell, then reports the cell and the WiFi scan to d. */
	@Test
	public void collectionReportsCellAndWifi() throws Exception {
		// The operator 46001 should come back split as mcc 460, its first three digits, and mnc
		// 01, the remaining two.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("46001");
		// Set to 2 so the test can expect exactly 3 once both messages are handled.
		collector.p = 2;
		// Messages 1 and 5 are queued on the main looper and handled in that order by the idle
		// call.
		collector.l.sendEmptyMessage(1);
		collector.l.sendEmptyMessage(5);
		shadowOf(Looper.getMainLooper()).idle();
		JSONObject cell = collector.cellReport.getJSONObject(0);
		assertEquals("460", cell.getString("mcc"));
		assertEquals("01", cell.getString("mnc"));
		assertEquals(3, collector.p);
		assertWifi(collector);
	}
}
