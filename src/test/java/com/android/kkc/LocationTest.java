package com.android.kkc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.widget.TextView;

import com.android.kkc.Activity.CommonRecordActivity;
import com.android.kkc.utils.Location;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Locale;

import cn.sharesdk.R;

/** Job 21: the application's location client keeps the fix's address, and the record screen shows it. */
public class LocationTest extends AppTest {

	/** Every Geocoder, also the one the location client makes itself, answers one street address. */
	@Implements(Geocoder.class)
	public static class OneAddressGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max) {
			Address address = new Address(Locale.CHINA);
			address.setAddressLine(0, "北京市东城区东长安街");
			return List.of(address);
		}
	}

	/** A fix and its geocoded address end under address_key and in the record screen's location. */
	@Test
	@Config(shadows = OneAddressGeocoder.class)
	public void fixAddressIsKeptAndShown() {
		android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9087);
		fix.setLongitude(116.3975);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		((Location) app()).mLocationClient.start();
		waitFor(() -> "北京市东城区东长安街".equals(app().getSharedPreferences("login", Context.MODE_PRIVATE)
				.getString("address_key", "")));
		assertEquals(39.9087, Location.lat, 1e-6);
		CommonRecordActivity screen = Robolectric.buildActivity(CommonRecordActivity.class,
				new Intent().putExtra("title", "同传")).setup().get();
		assertEquals("北京市东城区东长安街", ((TextView) screen.findViewById(R.id.location)).getText().toString());
	}
}
