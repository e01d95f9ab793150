package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * 网络图片加载器：先显示占位图，后台下载（可按尺寸缩放、可存入文件缓存），完成后显示到ImageView.
 */
public final class ImageLoader {

	/**
	 * Soft references let bitmaps be reclaimed under memory pressure; a cleared entry is simply
	 * loaded again.
	 */
	final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

	// 每个ImageView最后一次请求的图片
	final WeakHashMap<ImageView, String> requests = new WeakHashMap<ImageView, String>();

	public ImageLoader(Context context) {
	}

	/**
	 * 加载图片
	 * 
	 * @param width
	 *            、height 大于0时按此尺寸等比缩小
	 * @param format
	 *            文件缓存的图片格式（png/jpg），null为png
	 * @param mode
	 *            0 只缓存在内存，其他值同时存入文件缓存
	 */
	public final void loadImage(Context context, String url, ImageView imageView,
			Bitmap placeholder, int width, int height, String format, int mode) {
		// The size is part of the key, so one url at two sizes gets two entries, e.g.
		// "a.png#100x0".
		String key = url + "#" + width + "x" + height;
		// Recorded before any early return, so only the latest request for a view sets its image.
		requests.put(imageView, key);
		SoftReference<Bitmap> ref = cache.get(key);
		if (ref != null && ref.get() != null) {
			imageView.setImageBitmap(ref.get());
			return;
		}
		if (placeholder != null)
			imageView.setImageBitmap(placeholder);
		// A null or empty url leaves the placeholder, or the previous image when placeholder is
		// null.
		if (url == null || url.equals(""))
			return;
		new ImageLoadTask(this, context, url, key, imageView, width, height,
				format, mode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
