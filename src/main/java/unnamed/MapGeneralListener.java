package unnamed;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 百度地图管理器的事件监听器（网络、授权事件）。
 */
public final class MapGeneralListener implements MKGeneralListener {
}
