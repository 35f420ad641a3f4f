package com.baidu.location;

/**
 * Stand-in for Baidu's location SDK: the callback that {@link LocationClient} hands a fix to.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
