package com.pelvazo.app.client1471151;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ApiHelper;
import unnamed.BackButtonListener;
import unnamed.BackClickListener;
import unnamed.DragBarTouchListener;
import unnamed.DownloadStartListener;
import unnamed.DragBottomBarListener;
import unnamed.ForwardClickListener;
import unnamed.HtmlCancelListener;
import unnamed.HtmlChromeClient;
import unnamed.HtmlExitListener;
import unnamed.HtmlModeHelper;
import unnamed.HtmlWebViewClient;
import unnamed.ReloadClickListener;
import unnamed.WebOptions;
import unnamed.WebTouchListener;
import unnamed.AppUtils;

/**
 * Web page screen driven by the WebOptions in the "WebModeInfo" extra. Fullscreen, orientation and
 * the toolbar all follow it.
 */
public class HtmlModeActivity extends Activity {
	public WebView webView;
	public String title="";
	public Handler handler = new Handler();
	public Stack history = new Stack<String>();//历史记录栈
    public WebOptions info;
	private String url; 
	private int scrollPosition; 
	private boolean loading = false;//是否加载
	private boolean closing = false;//是否关闭
	private LinearLayout toolbar;
	private int contentHeight;	
	
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView goBackButton;
	private ImageView shareButton;
	private ImageView menuButton;//菜单按钮

	public HtmlModeActivity() {
		new Stack<String>();
		new ArrayList<String>();
		new StringBuilder();
	}

	public static int getScrollPosition(HtmlModeActivity activity) {
		return activity.scrollPosition;
	}

	public static int setScrollPosition(HtmlModeActivity activity, int scrollPosition) {
		activity.scrollPosition = scrollPosition;
		return scrollPosition;
	}

	public static boolean setLoading(HtmlModeActivity activity, boolean loading) {
		activity.loading = loading;
		return loading;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	public static boolean setClosing(HtmlModeActivity activity, boolean closing) {
		activity.closing = closing;
		return closing;
	}

	public static boolean isLoading(HtmlModeActivity activity) {
		return activity.loading;
	}

	public static int getContentHeight(HtmlModeActivity activity) {
		return activity.contentHeight;
	}

	public static boolean isClosing(HtmlModeActivity activity) {
		return activity.closing;
	}

	public static ImageView getGoBackButton(HtmlModeActivity activity) {
		return activity.goBackButton;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.registerActivity(this);
		if (getString(R.string.AnalyticsType).equals("2")) {
			AppUtils.trackCreate(this);
		}
		info = (WebOptions)getIntent().getSerializableExtra("WebModeInfo");
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Reserves 70 px for bars, so an 800 px tall screen gives 730. The value is in pixels, not
		// dp.
		contentHeight = dm.heightPixels-70;
		// requestWindowFeature must run before setContentView, or Android throws.
		if(info.fullScreen ){
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}else{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.loadcontent);
		}
		// Landscape takes precedence when both fixes are set.
		if(info.fixLandscape){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}else if(info.fixPortrait){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.htmlshow);
		url = info.uri;
		
		toolbar = (LinearLayout)findViewById(R.id.toolbar);//标题栏
		backButton = (ImageView)findViewById(R.id.back);//返回
		forwardButton = (ImageView)findViewById(R.id.forward);
		menuButton = (ImageView)findViewById(R.id.menu);//菜单
		refreshButton = (ImageView)findViewById(R.id.refresh);
		goBackButton = (ImageView)findViewById(R.id.goback);//后退
		shareButton = (ImageView)findViewById(R.id.share);//分享
		// Hidden whether or not the toolbar is shown.
		shareButton.setVisibility(View.GONE);//分享设为不可见
		if(info.showToolBar) {//如果显示边框
			backButton.setOnClickListener(new BackButtonListener(this));
			forwardButton.setOnClickListener(new ForwardClickListener(HtmlModeActivity.this));
			
			//添加刷新按钮的事件监听
			refreshButton.setOnClickListener(new ReloadClickListener(this));
			
			goBackButton.setOnClickListener(new BackClickListener(this));
			goBackButton.setOnTouchListener(new DragBarTouchListener(this));
			menuButton.setOnTouchListener(new DragBottomBarListener(this));
		} else { //不显示边框
			goBackButton.setVisibility(View.GONE);
			menuButton.setVisibility(View.GONE);
			toolbar.setVisibility(View.GONE);
		}
		
		webView = (WebView)findViewById(R.id.contentwebview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSupportZoom(false);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格
		webView.requestFocus(View.FOCUS_DOWN);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new HtmlChromeClient(this,new WebChromeClient()));
		webView.setOnTouchListener(new WebTouchListener(this));//触摸监听
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		ApiHelper.bridgeFor(webView, url, new HtmlModeHelper(this));
		webView.setWebViewClient(new HtmlWebViewClient(this));
	
		webView.getSettings().setBlockNetworkImage(true);//不从网络载入图片
		webView.loadUrl(url);
		AppUtils.logDebug("ZhuiDebug",url);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStopSession(this); 
		}else if(getString(R.string.AnalyticsType).equals("2")){
			AppUtils.trackPause(this);
		}
	}
	
	@Override   
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
			}
			else if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
			}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		try {
			if(getString(R.string.AnalyticsType).equals("1")){
				NdAnalytics.onStartSession(this); 
			}else if(getString(R.string.AnalyticsType).equals("2")){
				AppUtils.trackResume(this);
			}
			// The title goes to the parent activity. A missing parent, or any other failure in
			// this block, is swallowed by the catch.
			if(!info.fullScreen){
				getParent().setTitle(Html.fromHtml(getString(R.string.app_name)+"-"+title));
			} else {
				if (!getWindow().hasFeature(Window.FEATURE_NO_TITLE)) {
					requestWindowFeature(Window.FEATURE_NO_TITLE);
				}
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		} catch(Exception e) {

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back first walks the WebView history. On the first page it asks for exit confirmation
		// instead.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if (webView.canGoBack()){
				webView.goBack();
				ret = true;
			} else {
				new AlertDialog.Builder(HtmlModeActivity.this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(R.string.warnstring5)
				.setPositiveButton(R.string.ensure, new HtmlExitListener(this))
				.setNegativeButton(R.string.cancel, new HtmlCancelListener(this)).show();
				ret = false;
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 60234 is handled. Result 7 returns to main, reusing the existing instance
		// (CLEAR_TOP with SINGLE_TOP). Result 8 recreates main with RELOAD set. Result 1 closes
		// this screen. Result 2 reloads the page. Result 6 closes and passes result 2 to this
		// screen's caller. Other codes are ignored.
		switch(requestCode) {
		case 60234: {
			switch(resultCode) {
			case 7: {
				Intent intent = new Intent(HtmlModeActivity.this, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
			}
			case 8:
				Intent intent = new Intent(HtmlModeActivity.this, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("RELOAD", true);
				startActivity(intent);
				break;	
			case 1:
				finish();
				break;
			case 2:
				webView.reload();
				break;
			case 6:
				setResult(2);
				finish();
				break;
			}
			break;
		    }
		}
	}
	
}
