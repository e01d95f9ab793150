package unnamed;

import android.os.Bundle;

/**
 * 字典参数处理接口。
 */
public interface BundleCallback {
	/**
	 * 处理参数字典。
	 * @param bundle 参数字典。
	 */
	public void handleBundle(Bundle bundle);
}
