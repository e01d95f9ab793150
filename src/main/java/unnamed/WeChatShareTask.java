/*
 * Shares a web page link through the application's WeChat API in the background. It builds a page
 * message with a title and description, and adds a thumbnail from imageUrl when one is given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.pelvazo.app.client1471151.MyApplication;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WeChatShareTask extends AsyncTask {
	private String imageUrl;
	private String link;
	private String description;
	private String title;
	private boolean timeline;

	public WeChatShareTask(String imageUrl, String link, String description, String title,
			boolean timeline) {
		this.imageUrl = imageUrl;
		this.link = link;
		this.description = description;
		this.title = title;
		this.timeline = timeline;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = this.link;
			WXMediaMessage message = new WXMediaMessage(webpage);
			message.title = this.title;
			message.description = this.description;
			// The image is downloaded and scaled to 100 by 100 pixels, and the full-size bitmap is
			// recycled before the conversion to bytes.
			if ((this.imageUrl != null) && (!this.imageUrl.equals(""))) {
				InputStream stream = new URL(this.imageUrl).openStream();
				Bitmap thumbnail = BitmapFactory.decodeStream(stream);
				stream.close();
				Bitmap scaledThumbnail = Bitmap.createScaledBitmap(thumbnail, 100, 100, true);
				thumbnail.recycle();
				message.thumbData = DensityUtil.bitmapToBytes(scaledThumbnail, true);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The string literal is never null, so the transaction id is always "webpage" followed
			// by the current time in milliseconds.
			req.transaction = "webpage" != null ? new StringBuilder().append("webpage")
					.append(System.currentTimeMillis()).toString() : String
					.valueOf(System.currentTimeMillis());
			req.message = message;
			// The scene is 1 when timeline is set, otherwise 0.
			req.scene = (this.timeline ? 1 : 0);
			MyApplication.wxApi.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Boolean.valueOf(false);
	}
}
