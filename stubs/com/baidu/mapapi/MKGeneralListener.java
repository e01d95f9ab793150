// Stand-in for the Baidu map SDK's general event listener (network/key events; the stand-in manager raises none).
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
