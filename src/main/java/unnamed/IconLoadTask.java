/*
 * Loads an icon bitmap in the background, either from a private-file cache keyed by a hash of the
 * URL or by downloading, scaling and caching it. On the UI thread, a non-null bitmap is shown in
 * the image view, made clickable through IconClickListener, and marks content ready. The
 * activity's ready latch is counted down once whether or not loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.pelvazo.app.client1471151.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
	final main mainActivity;
	ArrayList items;
	private ImageView imageView;
	private Context context;
	
	protected final Object doInBackground(Object[] params) {
		return this.loadBitmap((String[])params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;			
		if (bitmap != null)
		{
			this.imageView.setImageBitmap(bitmap);
			this.imageView.setOnClickListener(new IconClickListener(this));
			main.setContentReady(mainActivity,true);
		}
		// The countdown sits outside the null check, so anything waiting on the latch is released
		// even when loading fails.
		main.getReadyLatch(mainActivity).countDown();

	}
	
	public IconLoadTask(main mainActivity, Context context, ImageView imageView, ArrayList items)
	{
		super();
		this.mainActivity = mainActivity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadBitmap(String... params) {
		Bitmap bitmap = null;		
		try
		{
			// 根据图片URL计算缓存名称
			String url = params[0];
			// The same URL always gives the same cache file name, so a cached icon is reused
			// across runs.
			String cacheName = "ZHUI_ICONCACHE_" + HashUtils.hash(url) + ".png";
			
			// 如果缓存存在，使用缓存
			if (mainActivity.getFileStreamPath(cacheName).exists())
			{
				bitmap = BitmapFactory.decodeFile(mainActivity.getFileStreamPath(cacheName).getAbsolutePath());
			}
			// 缓存不存在，下载资源，并保存缓存
			else
			{
				// 下载资源
				Bitmap bitmapTemp = HttpHelper.loadBitmap(context, url);
				
				// 缩放图标尺寸
		        int imgHeight = bitmapTemp.getHeight();  
		        int imgWidth = bitmapTemp.getWidth();  
		        // The target width is 60% of the display width and the height keeps the aspect
		        // ratio; e.g. a 720 px screen and a 200x100 image give 432x216. An image width of
		        // zero throws and ends in the outer catch.
		        int iconWidth = mainActivity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;  
		        imgHeight = (imgHeight * iconWidth) / imgWidth;  
		        bitmap = Bitmap.createScaledBitmap(bitmapTemp, iconWidth, imgHeight, true); //在这里缩放
		        // createScaledBitmap may return the source itself, so the original is recycled
		        // only when a new bitmap was made.
		        if (bitmap != bitmapTemp)
		        	bitmapTemp.recycle();

				// 存储缓存
		    	FileOutputStream fos = mainActivity.openFileOutput(cacheName, Context.MODE_PRIVATE);
				try
				{
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
					fos.close();
				}
				catch (Exception e)
				{
					// 缓存写入失败：关闭并删除不完整的缓存，图标照常显示
					e.printStackTrace();
					fos.close();
					mainActivity.deleteFile(cacheName);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure, a null download included, yields null, so onPostExecute skips the
			// display.
			bitmap = null;
		}
				
		return bitmap;
	}
}
