package unnamed;

import android.content.Context;

/**
 * 使用统计的会话状态.
 */
final class StatsState {
	static boolean started;
	static long startTime;
	/**
	 * Must be set before StatsSession.getInstance() is first called.
	 */
	static Context appContext;
	static boolean sessionClosed;
}
