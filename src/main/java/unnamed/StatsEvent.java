package unnamed;

/**
 * 使用统计的事件类型.
 */
enum StatsEvent {
	/**
	 * These codes are stored in records and sent later, so an existing code must keep its number.
	 */
	ACTIVITY_CREATE(1),
	SESSION_END(2);

	private final int code;

	StatsEvent(int code) {
		this.code = code;
	}

	final int getCode() {
		return code;
	}
}
