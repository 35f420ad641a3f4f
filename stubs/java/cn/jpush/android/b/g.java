package cn.jpush.android.b;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in helper of the push SDK's location collector: reads the serving cell and its
 * neighbours from Android's TelephonyManager.
 */
final class g {
	private final TelephonyManager tm;
	private List<CellInfo> cells;

	g(Context context) {
		tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** The serving cell's id, or -1. */
	int a() {
		try {
			CellLocation location = tm.getCellLocation();
			return location instanceof GsmCellLocation ? ((GsmCellLocation) location).getCid() : -1;
		} catch (SecurityException e) {
			return -1;
		}
	}

	/** The serving network and cell, or null when there is no network. */
	JSONArray c() {
		String operator = tm.getNetworkOperator();
		if (operator == null || operator.length() < 5) {
			return null;
		}
		try {
			JSONObject cell = new JSONObject();
			cell.put("mcc", operator.substring(0, 3));
			cell.put("mnc", operator.substring(3));
			cell.put("cid", a());
			cell.put("type", tm.getNetworkType());
			return new JSONArray().put(cell);
		} catch (Exception e) {
			return null;
		}
	}

	/** The neighbouring cells as id, signal pairs. */
	int[] d() {
		List<CellInfo> list = cells();
		int[] ids = new int[list.size() * 2];
		for (int i = 0; i < list.size(); i++) {
			ids[2 * i] = list.get(i).getCellIdentity().hashCode();
			ids[2 * i + 1] = list.get(i).getCellSignalStrength().getDbm();
		}
		return ids;
	}

	/** Whether neighbouring cells are known. */
	boolean f() {
		return !cells().isEmpty();
	}

	/** Forgets the neighbours read, so that the next look reads them anew. */
	void g() {
		cells = null;
	}

	private List<CellInfo> cells() {
		if (cells == null) {
			try {
				cells = tm.getAllCellInfo();
			} catch (SecurityException e) {
				cells = null;
			}
			if (cells == null) {
				cells = new java.util.ArrayList<CellInfo>();
			}
		}
		return cells;
	}
}
