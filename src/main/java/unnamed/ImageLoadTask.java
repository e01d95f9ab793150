package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;

/**
 * DialogHelper的后台下载任务.
 */
final class ImageLoadTask extends AsyncTask<Object, Object, Object> {

	private ImageLoader loader;
	private Context context;
	private String url;
	private String key;
	private ImageView imageView;
	private int width;
	private int height;
	private String format;
	private int mode;

	ImageLoadTask(ImageLoader loader, Context context, String url, String key,
			ImageView imageView, int width, int height, String format, int mode) {
		this.loader = loader;
		this.context = context;
		this.url = url;
		this.key = key;
		this.imageView = imageView;
		this.width = width;
		this.height = height;
		this.format = format == null ? "png" : format;
		this.mode = mode;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			Bitmap bitmap;
			// The file name depends only on url and format, not on the requested size, so every
			// size shares one file and scaling happens after reading.
			File file = context.getFileStreamPath("ZHUI_IMGCACHE_" + HashUtils.hash(url) + "." + format);
			// Mode 0 never reads or writes the file cache.
			if (mode != 0 && file.exists()) {
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			} else {
				bitmap = HttpHelper.loadBitmap(context, url);
				if (bitmap != null && mode != 0) {
					FileOutputStream fos = new FileOutputStream(file);
					// Anything but "png", in any case, is stored as JPEG at quality 90.
					bitmap.compress(format.equalsIgnoreCase("png") ? Bitmap.CompressFormat.PNG
							: Bitmap.CompressFormat.JPEG, 90, fos);
					fos.close();
				}
			}
			if (bitmap == null)
				return null;
			// 按要求的尺寸等比缩小
			float scale = 1f;
			// Scale never exceeds 1, so images are only shrunk: 800x600 with width 200 gives 0.25,
			// so 200x150.
			if (width > 0)
				scale = Math.min(scale, (float) width / bitmap.getWidth());
			if (height > 0)
				scale = Math.min(scale, (float) height / bitmap.getHeight());
			// Each side is kept at least 1 pixel.
			if (scale < 1f)
				bitmap = Bitmap.createScaledBitmap(bitmap, Math.max((int) (bitmap.getWidth() * scale), 1),
						Math.max((int) (bitmap.getHeight() * scale), 1), true);
			return bitmap;
		} catch (Exception e) {
			// Any failure, including an unreadable cache file, is logged and yields no image.
			AppUtils.logDebug("ZhuiDebug", "ImageLoad:" + url + ":" + e.getMessage());
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result == null)
			return;
		// Cached even when the view has moved on, so a later request with the same key is served
		// from memory.
		loader.cache.put(key, new SoftReference<Bitmap>((Bitmap) result));
		// 视图已被复用显示别的图片时不再设置
		if (key.equals(loader.requests.get(imageView)))
			imageView.setImageBitmap((Bitmap) result);
	}
}
