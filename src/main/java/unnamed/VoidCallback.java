package unnamed;

/**
 * 无参数回调接口。
 */
public interface VoidCallback {
	/**
	 * 执行回调方法。
	 */
	public void execute();
}
