// Stand-in for the Baidu map SDK's engine manager: no map engine or key check runs.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public void init(String key, MKGeneralListener listener) {
	}
}
