package unnamed;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 百度地图管理器的事件监听器（网络、授权事件）。
 */
public final class MapGeneralListener implements MKGeneralListener {

	/**
	 * Network and permission errors are received and ignored.
	 */
	@Override
	public final void onGetNetworkState(int error) {
		return;
	}

	@Override
	public final void onGetPermissionState(int error) {
		return;
	}
}
