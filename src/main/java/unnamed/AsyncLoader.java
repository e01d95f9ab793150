package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * 加载视图的背景图：应用内有该名称的图片资源时用资源，否则按地址下载.
 */
public final class AsyncLoader extends FifoAsyncTask {

	private Activity activity;
	private View view;
	private String image;

	public AsyncLoader(Activity activity, View view, String image) {
		this.activity = activity;
		this.view = view;
		this.image = image;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			int resId = DensityUtil.getResourceId(activity, image);
			// An ID of 0 means no drawable has that name, so the image is downloaded instead.
			if (resId != 0)
				return BitmapFactory.decodeResource(activity.getResources(), resId);
			return HttpHelper.loadBitmap(activity, image);
		} catch (Exception e) {
			AppUtils.logDebug("ZhuiDebug", "AsyncLoader:" + image + ":" + e.getMessage());
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Runs on the UI thread, so the view can be changed here.
		if (result != null)
			view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) result));
	}

	/**
	 * 加载并设置背景（调用者在UI线程，不能在此联网，交给后台执行）
	 */
	public final void loadAsync(Object... params) {
		execute(params);
	}
}
