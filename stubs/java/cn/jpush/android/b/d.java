package cn.jpush.android.b;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the push SDK's location collector: it scans WiFi through its receiver {@link e}
 * and samples cells through its handler {@link f}, and keeps what the SDK would upload in fields
 * instead of sending it.
 */
public class d {
	/** How long the cell watch waits between two looks, in ms. */
	static long b = 60000;
	final Context j;
	final k s;
	final g h;
	final e n;
	final f l;
	/** 0 idle, 1 watching the cell, 2 collecting, 3 reported. */
	int p;
	/** True while a collection runs, so the receiver leaves the one-off scan alone. */
	boolean x;
	/** True while the receiver listens for WiFi being switched on. */
	boolean r;
	/** True once WiFi was switched on during a collection. */
	boolean d;
	/** True when the cell watch is paused. */
	boolean m;
	/** When the collection started. */
	long o;
	/** The cell the watch started from, and its neighbours as id, signal pairs. */
	int g;
	int[] k;
	/** The last WiFi scan. */
	JSONArray z;
	/** What would be uploaded. */
	public JSONArray cellReport, wifiReport;
	public final List<String> notes = new ArrayList<String>();

	public d(Context context) {
		j = context.getApplicationContext();
		s = new k(j);
		h = new g(j);
		n = new e(this, (byte) 0);
		l = new f();
		l.a = this;
		IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		j.registerReceiver(n, filter);
	}

	static boolean a(Context context) {
		return new k(context).a();
	}

	/** Keeps the one-off WiFi scan. */
	void h() {
		b(z);
	}

	/** Starts a collection of cells and WiFi. */
	void i() {
		p = 2;
		x = true;
		o = System.currentTimeMillis();
		l.sendEmptyMessage(1);
		if (s.a()) {
			s.b().startScan();
		}
	}

	void a(boolean listen) {
		r = listen;
	}

	void a(int state) {
		p = state;
		if (state == 3) {
			x = false;
			g = h.a();
			k = h.d();
		}
	}

	void a(JSONArray cells) {
		cellReport = cells;
	}

	void b(JSONArray wifi) {
		wifiReport = wifi;
	}

	void a(String note) {
		notes.add(note);
	}
}
