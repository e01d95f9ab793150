package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * 屏幕密度、尺寸与图片转换工具.
 */
public final class DensityUtil {

	/**
	 * dip转换为像素
	 */
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 rounds instead of truncating, for example 3 dp at density 1.5 is 4.5, which
		// becomes 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 屏幕宽度（像素）
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 屏幕宽度（dip）
	 */
	public static int getScreenWidthDip(Context context) {
		// Truncates, for example 720 px at density 1.5 gives 480, and 1080 px at density 3.0 gives
		// 360.
		return (int) (getScreenWidth(context) / context.getResources().getDisplayMetrics().density);
	}

	/**
	 * 图片的显示宽度：图片自身宽度，超出页面宽度（或宽度未知）时取页面宽度
	 */
	public static int scaleWidth(int pageWidth, int imageWidth, boolean fitPage) {
		// A width of 0 or less counts as unknown. With page 320 and image 500, fitPage gives 320
		// and no fitPage gives 500.
		if (imageWidth <= 0 || (fitPage && imageWidth > pageWidth))
			return pageWidth;
		return imageWidth;
	}

	/**
	 * 按名称取应用内的图片资源ID，没有时为0
	 */
	public static int getResourceId(Context context, String name) {
		// The name is a bare resource name with no extension or path. An unknown name gives 0.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * 按名称取应用内的布局ID，没有时为0
	 */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/**
	 * Drawable转换为Bitmap
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Drawables with no intrinsic size report -1, so the size is clamped to 1. createBitmap
		// throws on 0 or less.
		int w = Math.max(drawable.getIntrinsicWidth(), 1);
		int h = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h,
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 缩小为一半大小（加载中的占位图）
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap) {
		// Halves each side, for example 101x51 becomes 50x25. The clamp keeps a 1 px side from
		// becoming 0.
		return Bitmap.createScaledBitmap(bitmap, Math.max(bitmap.getWidth() / 2, 1),
				Math.max(bitmap.getHeight() / 2, 1), true);
	}

	/**
	 * Bitmap转换为PNG字节数组
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value has no effect here.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		// When recycle is true the caller must not use the bitmap after this call.
		if (recycle)
			bitmap.recycle();
		return output.toByteArray();
	}
}
