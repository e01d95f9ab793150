package com.pelvazo.app.client1471151;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import unnamed.MenuBarAdapter;

/**
 * 图片浏览器：可缩放地显示SourceID的图片，菜单可保存图片
 */
public class ImageViewerActivity extends Activity {
	private String sourceId;

	/**
	 * Static accessor for code outside this class; the value is null until onCreate has read the
	 * intent.
	 */
	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.registerActivity(this);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.imageviewer);
		sourceId = getIntent().getStringExtra("SourceID");
		WebView imageView = (WebView) findViewById(R.id.imageview);
		imageView.getSettings().setBuiltInZoomControls(true);
		imageView.getSettings().setUseWideViewPort(true);
		imageView.getSettings().setLoadWithOverviewMode(true);
		// The SourceID extra is loaded as-is, so it has to be a full address the WebView can open.
		imageView.loadUrl(sourceId);
		((GridView) findViewById(R.id.menugrid)).setAdapter(new MenuBarAdapter(this));
	}
}
