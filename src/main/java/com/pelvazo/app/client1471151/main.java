/*
 * This activity is the app's home screen. On creation it deletes old files from private storage,
 * may start location updates, hashes device identifiers into the static tsid, sets up the content
 * WebView and offers a launcher shortcut once. It then either rebuilds the menu and catalog views
 * from a page config it already holds, or runs the contentLoader runnable on a background thread.
 * Helper classes reach its private state through the static accessors at the end, which take the
 * activity instance. The loading, loaded and contentReady flags coordinate these loads, and
 * onActivityResult handles the login return (request 1) and the refresh return (request 2).
 */
package com.pelvazo.app.client1471151;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.component.ModulePageLayout;
import com.nd.analytics.NdAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionGridAdapter;
import unnamed.ActionInfo;
import unnamed.AlertWebChromeClient;
import unnamed.ImageLoader;
import unnamed.ExitDialogListener;
import unnamed.FinishWithResultListener;
import unnamed.FocusOnTouchListener;
import unnamed.GroupItemClickListener;
import unnamed.HashUtils;
import unnamed.HideOnTouchListener;
import unnamed.HomeInfo;
import unnamed.ItemAdapter;
import unnamed.MainWebViewClient;
import unnamed.LoadPageRunnable;
import unnamed.LocationUpdateListener;
import unnamed.DownloadStartListener;
import unnamed.PushRegisterRunnable;
import unnamed.FadeOutRunnable;
import unnamed.PrefsStore;
import unnamed.ApiHelper;
import unnamed.StartUpLoader;
import unnamed.AppUtils;

public class main extends Activity {
	/**
	 * Static, so it is shared by every instance in the process. Request code 1 in onActivityResult
	 * sets it to true on RESULT_OK and to false on result code 1.
	 */
	public static boolean loggedIn = false;
	/**
	 * Rebuilt from the shared preferences file on every onCreate, and handed out by getPrefsStore.
	 * It stays null until the first onCreate has run in this process.
	 */
	private static PrefsStore prefsStore;
	
	/**
	 * Static, so its value outlives a re-created activity. onCreate reuses the existing layout
	 * only when this is true, a page config is present and RELOAD was not requested. It is cleared
	 * before a fresh load starts and set again through setLoaded.
	 */
	private static boolean loaded = false;
	private ListView catalogList;
	private GridView gridView;
	private WebView webView;
	private ScrollView scrollView;
	private ModulePageLayout modulePageLayout;
	private LinearLayout advLayout;
	private GridView bottomBar;
	
	/**
	 * Raw list of catalog entries that other classes fill through getCatalogItems. ItemAdapter
	 * renders it as a grid or as a list.
	 */
	private ArrayList catalogItems = new ArrayList();
	/**
	 * Filled by fillBottomItems. Its size sets the bottom bar's column count.
	 */
	private ArrayList bottomItems = new ArrayList();
	
	private PrefsStore configStore;
	private HomeInfo pageConfig;
	/**
	 * Hash of the Wi-Fi MAC string followed by the telephony device id, computed in onCreate and
	 * read statically elsewhere.
	 */
	public static String tsid;
	private LocationManager locationManager;
	private Location lastLocation;
	private LocationListener locationListener = new LocationUpdateListener(this);
	/**
	 * 0 means no location, 1 means the network provider and 2 means GPS, taken from R.string.lbs.
	 * It drops back to 0 when the chosen provider is disabled or the request throws.
	 */
	private int locationMode;
	private Handler uiHandler = new Handler();
	public ImageLoader imageLoader;
	
	/**
	 * Count of one, so a single countDown by whoever holds it through getReadyLatch releases every
	 * thread waiting on it.
	 */
	private CountDownLatch readyLatch = new CountDownLatch(1); 	
	
	private boolean contentReady = false;
	
	private boolean loading = false;


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Registers this activity with the application singleton before any other setup.
        MyApplication.instance.registerActivity(this);       
        
    	AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:Ready");

    	// Analytics type "2" also tracks creation. onResume and onPause use the same string to
    	// choose between the two analytics paths.
    	if(getString(R.string.AnalyticsType).equals("2"))
    	{
    		AppUtils.trackCreate(this);    	
    	}
    	
        /*
         * 清理缓存的图片
         */
         String[] fileList  = fileList();
         // One timestamp for the whole sweep, so every file is aged against the same instant.
         long now= java.util.Calendar.getInstance().getTimeInMillis();
         for(int i = 0; i<fileList.length;i++)
         {
        	// fileList() returns bare names, so each name is joined to the files directory to read
        	// its modification time.
        	File file = new File(getFilesDir().getAbsolutePath()+"/"+fileList[i]);
        	long time = file.lastModified();
    		long distance =(now - time);

    		// The threshold is 4 days, 4*24*60*60*1000 = 345,600,000 ms, which still fits in int
    		// arithmetic. A file touched 5 days ago is deleted and one touched 3 days ago is kept.
    		if(distance>=4*24*60*60*1000)
    		{    			
	    		String path = file.getPath();
				if(MyApplication.instance.getString(R.string.debugLog).equals("1")){
					Log.w("DeleteCacheImage", path);
				}
    			deleteFile(fileList[i]);
    		}
         }
         
         /*
          * LBS
          */
         if(!getString(R.string.lbs).equals("")){
        	 // parseInt throws on a non-numeric value. Only the empty string is screened out
        	 // above.
        	 locationMode = Integer.parseInt(getString(R.string.lbs));
        	 AppUtils.printDebug("lbs = "+locationMode);
             if(locationMode > 0){
             		locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);	            		
					// A mode above 2 gets the manager but registers no provider. lastLocation then
					// stays null, so the later checks never start a load from onCreate.
					switch(locationMode){
					 case 1:
						 if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
							try{
								lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
								// Network updates at most every 3000 ms and after at least 1 m of
								// movement. lastLocation may still be null here if the provider
								// has no cached fix.
								locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,3000,1,locationListener);
							}catch(Exception e){
								e.printStackTrace();
								locationMode = 0;
							}
						 }else{
							 locationMode = 0;
						 }
						 break;
					case 2:
						 if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
							try{
								lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
								// GPS uses a 5000 ms minimum interval with the same 1 m distance.
								locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,5000,1,locationListener);
							}catch(Exception e){
								e.printStackTrace();
								locationMode = 0;
							}
						 }else{
							 locationMode = 0;
						 }
						 break;
					}						
             }
         }
                       
        setContentView(R.layout.main);

    	AppUtils.logDebug("ZhuiDebug", "StartUpMonitor:setContentViewEnd");
       	boolean reLoadContent = false;
        if(getIntent().getExtras()!=null){
        	// RELOAD forces a fresh content load even when loaded is set. GOHOME is only logged
        	// here.
        	reLoadContent = getIntent().getExtras().getBoolean("RELOAD",false);
        	AppUtils.logDebug("ZhuiDebug", "Main:RELOAD:" +reLoadContent+":GOHOME:"+getIntent().getExtras().getBoolean("GOHOME",false));
         }
                                
        WifiManager wifi = (WifiManager)getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // May be null. The string concatenation below then starts the hash input with "null".
        String wifiMac = info.getMacAddress();
                
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;      
        int height = metrics.heightPixels;  
        float density  = metrics.density;        
        int densityDpi = metrics.densityDpi; 
        
        imageLoader = new ImageLoader(this);
                
        AppUtils.printDebug("ScreenWidht = " +getWindowManager().getDefaultDisplay().getWidth());
        AppUtils.printDebug("ScreenHeight = " +getWindowManager().getDefaultDisplay().getHeight());
        AppUtils.printDebug("Widht = " +width);
        AppUtils.printDebug("height = " +height);
        AppUtils.printDebug("density = " +density);
        AppUtils.printDebug("densityDpi = " +densityDpi);
        AppUtils.printDebug("MAC = "+wifiMac);
       
                
        String temp = wifiMac;
    	TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

    	AppUtils.printDebug("tm.getDeviceId() = "+tm.getDeviceId());
    	// The hash input is the MAC text directly followed by the device id, with no separator.
    	temp+=tm.getDeviceId();
    	AppUtils.printDebug("temp+=tm.getDeviceId() = "+temp+tm.getDeviceId());
        tsid = HashUtils.hash(temp);
        AppUtils.printDebug("TSID = "+tsid);     
        
        // The same preferences file name is opened again in onActivityResult, so both places see
        // the same bgnotification and quickicon keys.
        SharedPreferences shared = getBaseContext().getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE);
        prefsStore = new PrefsStore(shared);

        catalogList = (ListView)findViewById(R.id.catalist);
        gridView = (GridView)findViewById(R.id.gridview);
        webView = (WebView)findViewById(R.id.contentwebview);
        scrollView = (ScrollView)findViewById(R.id.moduleBaseView);
        modulePageLayout = (ModulePageLayout)findViewById(R.id.modulepageView);
        advLayout = (LinearLayout)findViewById(R.id.adv);
        // The advertisement area and the WebView each get their own touch listener, constructed
        // with this activity.
        advLayout.setOnTouchListener(new HideOnTouchListener(this));
        webView.setBackgroundColor(getResources().getColor(R.color.contentbg));  
        // JavaScript and DOM storage are on, and the cache is preferred over the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setJavaScriptEnabled(true);    
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); 
    	webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setInitialScale(100); 
        webView.getSettings().setSupportZoom(false); 
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false); 
        webView.getSettings().setSupportMultipleWindows(false);   
        webView.getSettings().setUseWideViewPort(false); 
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL); 
        // Network images are blocked from the start, so pages render without them unless something
        // else later lifts the block.
        webView.getSettings().setBlockNetworkImage(true); 
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.requestFocusFromTouch();
        webView.requestFocus(View.FOCUS_DOWN);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setOnTouchListener(new FocusOnTouchListener(this));
        // The chrome client wraps a plain WebChromeClient. Downloads and page navigation go to
        // separate handlers that also take this activity.
        webView.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new DownloadStartListener(this));
		webView.setWebViewClient(new MainWebViewClient(this));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 40 pixels are kept as margin. On a 480-pixel-wide screen the result is 440, so each of
		// the 4 grid columns is 110 px. The 280 fallback applies only when the width is exactly
		// 40.
		int iconwidth = dm.widthPixels-40;
        if(iconwidth==0){
        	iconwidth = 280;
        }
        AppUtils.logDebug("ZhuiDebug","displayMetrics.widthPixels:"+ dm.widthPixels);
        gridView.setColumnWidth(iconwidth / 4);
        bottomBar = (GridView)findViewById(R.id.BottomBar);
       
        AppUtils.logDebug("ZhuiDebug","StartUpMonitor:EndConfig");
        
        // The quickicon flag makes this block run on the first launch only.
        if(!prefsStore.getBoolean("quickicon")){
            boolean hasShortcut = false;        	
            String contentUri;
            // Below API level 8 the older launcher settings authority is queried. From API 8 on,
            // the launcher2 authority is used.
            if (Build.VERSION.SDK_INT < 8) 
                contentUri = "content://com.android.launcher.settings/favorites?notify=true";
              else
                contentUri = "content://com.android.launcher2.settings/favorites?notify=true";

        	ContentResolver cr = this.getContentResolver();
        	  Cursor c = cr.query(Uri.parse(contentUri), new String[] {
        	      "title", "iconResource"
        	    }, "title=?",
        	    new String[] {
        	      this.getString(R.string.app_name)
        	    },
        	    null);
        	  // A matching title in the launcher favorites means a shortcut already exists. A null
        	  // cursor, for example from an unknown authority, is treated as no shortcut.
        	  if ((c != null) && (c.getCount() > 0))
        	  {
        	    hasShortcut = true;
        	    AppUtils.printDebug("已创建");
        	  }
        	  if (c != null)
        	    c.close();
        	
            if (!hasShortcut)
            {
              Intent quickIcon = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

              // duplicate=false asks the launcher not to add a second copy with the same name.
              quickIcon.putExtra("duplicate", false);
              quickIcon.putExtra("android.intent.extra.shortcut.NAME", this.getString(R.string.app_name));
              Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);
              quickIcon.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", iconResource);

              Intent launchIntent = new Intent("android.intent.action.MAIN");

              // The shortcut relaunches this same activity class as a MAIN/LAUNCHER intent.
              launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
              launchIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
              launchIntent.addCategory("android.intent.category.LAUNCHER");
              launchIntent.setClass(this, getClass());
              quickIcon.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
              
              sendBroadcast(quickIcon);
            }     
            
            // Set even when the broadcast was skipped because a shortcut existed, so the check
            // never repeats.
            prefsStore.putBoolean("quickicon",true);
        }
        
        /* 加载布局数据 */
        if(reLoadContent==false&&loaded==true&&pageConfig!=null)
        {
	        // One column per bottom item. This relies on bottomItems having been filled before
	        // this point.
	        bottomBar.setNumColumns(bottomItems.size());
	        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
	        int menuCount = bottomItems.size();
	        // Widths up to 320 px give 60 px menu cells. Widths from 321 to 480 px give
	        // iconwidth/4, e.g. 440/4 = 110. Anything wider keeps 120.
	        int menuwidth = 120;
	        if(dm.widthPixels<=320){
	        	menuwidth = 60;
	        }else if(dm.widthPixels<=480){
	        	menuwidth = iconwidth/4;
	        }
	        bottomBar.setColumnWidth(menuwidth);
	        // The adapter shows pageConfig.menuActionItems, while the column count above comes
	        // from bottomItems.
	        bottomBar.setAdapter(new ActionGridAdapter(this,this,pageConfig.menuActionItems));	        
	        bottomBar.setOnItemClickListener(new GroupItemClickListener(this));
	        
	        Boolean noControlPage=false;
	        // Raw HTML in the config is shown directly against the API base URL. Because
	        // noControlPage is set, the splash stays visible and the catalog views are not
	        // revealed here.
	        if(!pageConfig.orgHtml.equals("")) {
	        	TextView launchText = ((TextView)findViewById(R.id.launchtxt));
	        	launchText.setText(R.string.loadingstring4);
	        	webView.loadDataWithBaseURL(ApiHelper.getApiUrl(this, ""), pageConfig.orgHtml, "text/html", "utf-8", "");	        	
	        	noControlPage=true;
	        }else if(pageConfig.modulePage!=null){
	        	// A module page is built later through the UI handler instead of inline.
	        	uiHandler.post(new LoadPageRunnable(this));
	        }else{
	        	// uiControl 0 shows the catalog as an icon grid. Any other value shows a list with
	        	// an extra comment line per item.
	        	if(pageConfig.uiControl == 0)
		        {
	        		ItemAdapter adapter = new ItemAdapter(this, catalogItems,
			                R.layout.griditem,
			                new String[] { "ItemImage", "ItemText" }, 
			                new int[] {R.id.ItemImage, R.id.ItemText});
	        		catalogList.setVisibility(View.GONE);
	        		gridView.setVisibility(View.VISIBLE);
	        		gridView.setAdapter(adapter);
	        		gridView.setOnItemClickListener(new GroupItemClickListener(this));
		        }else{
	        		ItemAdapter adapter = new ItemAdapter(this, catalogItems,
	        				R.layout.mainlistitem,
			                new String[] {"ItemImage", "ItemText","ItemComment" }, 
			                new int[] { R.id.listicon,R.id.title, R.id.summary});
	        		gridView.setVisibility(View.GONE);
	        		catalogList.setVisibility(View.VISIBLE);
	        		catalogList.setAdapter(adapter);   		
	        		catalogList.setOnItemClickListener(new GroupItemClickListener(this));
		        } 
	        }

	        
	        // Only native catalog or module pages hide the splash and show the footer and the
	        // catalog area.
	        if(!noControlPage){
	        	findViewById(R.id.mainlayout).setBackgroundResource(R.drawable.mainbg);
            	findViewById(R.id.splash).setVisibility(View.GONE);
        		findViewById(R.id.footerList).setVisibility(View.VISIBLE);
    			findViewById(R.id.catall).setVisibility(View.VISIBLE);
        	}
       }else{
    	   // A forced reload starts only when location is off or a fix is already known. Otherwise
    	   // nothing is started from here.
    	   if(reLoadContent && (locationMode==0 || (locationMode > 0 && lastLocation != null))){
    		   //重新启动，刷新页面并重新初始化接口
    		   AppUtils.printDebug("loadContent Start 1");
    		   loading = true;
    		   new Thread(contentLoader).start();
    	   }else{
    		   if(locationMode==0 || (locationMode > 0 && lastLocation != null)){
    		   	loaded = false;
    		   	// Without a forced reload, loading starts on a fresh launch, or when the config is
    		   	// missing or has no items. It is skipped when a saved state and a filled config
    		   	// both exist.
    		   	if(savedInstanceState==null || pageConfig==null || pageConfig.items.size()==0){
	    			AppUtils.printDebug("loadContent Start 2");
	    			loading = true;
	    			new Thread(contentLoader).start();	
    		   	}
    		   }    		
    	   }
         }            
    }

	/**
	 * Scans every installed package for this app's own name and returns its first signature as a
	 * character string. It returns null if the package is not found.
	 */
	private String getSignature() {  
		PackageManager pm = getPackageManager();  
		List<PackageInfo> apps = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);  
		Iterator<PackageInfo> iter = apps.iterator();  
		while(iter.hasNext()) {  
			PackageInfo packageinfo = iter.next();  
			String packageName = packageinfo.packageName;  
			if(packageName.equals(getPackageName())) {
				return packageinfo.signatures[0].toCharsString();
			}  
		}  
		return null;  
	} 
	
  
	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.AnalyticsType).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}else if(getString(R.string.AnalyticsType).equals("2"))
		{
			AppUtils.trackResume(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.AnalyticsType).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}else if(getString(R.string.AnalyticsType).equals("2"))
		{
			AppUtils.trackPause(this);
		}
	}
/*
 * 登陆 注册后返回
 */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    
    // Request 1 is the login or registration screen. Request 2 triggers a full content refresh.
    switch (requestCode) {
      case 1:
      	
        if (resultCode== Activity.RESULT_OK) {
          loggedIn = true;
          
          SharedPreferences shared = getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE);
          
          Boolean isNotification = getString(R.string.BackgroundNotification).equals("1");
          
          // Background notification defaults to the BackgroundNotification resource when the user
          // never set bgnotification.
          if(loggedIn && shared.getBoolean("bgnotification",isNotification)){
          	AppUtils.printDebug("start service------login");
          	startServiceThread(this);
          }
        }
        else if(resultCode==1)
        {
        	// Result code 1 clears the login state.
        	loggedIn = false;
            SharedPreferences shared = getSharedPreferences("com.pelvazo.app.client1471151_preferences", Context.MODE_PRIVATE);
            
            Boolean isNotification = getString(R.string.BackgroundNotification).equals("1");
            
            if(loggedIn && shared.getBoolean("bgnotification",isNotification)){
            	AppUtils.printDebug("start service------first user");
            	
            	startServiceThread(this);
            }
        }
        break;
      case 2:
      	
        if (resultCode ==Activity.RESULT_OK) {
        	// Clearing loaded and showing the splash returns the screen to its start-up look while
        	// contentLoader runs again on a new thread.
        	loaded = false;
        	findViewById(R.id.splash).setVisibility(View.VISIBLE);
    		findViewById(R.id.footerList).setVisibility(View.GONE);
			findViewById(R.id.catall).setVisibility(View.GONE);
    		AppUtils.printDebug("loadContent Start 6");
 		   loading = true;
 		   new Thread(contentLoader).start();	
        	//返回成功开始刷新
        }
        break;
      }
  }
  
  /**
   * Checks at most 20 running services and matches on the exact class name.
   */
  public static boolean isServiceRunning(Context context,String className) {
	    boolean isRunning = false;
	    ActivityManager activityManager = (ActivityManager)
	            context.getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningServiceInfo> serviceList 
	            = activityManager.getRunningServices(20);
	    // An empty service list returns false at once.
	    if (!(serviceList.size()>0)) {
	        return false;
	    }
	    for (int i=0; i<serviceList.size(); i++) {
	        if (serviceList.get(i).service.getClassName().equals(className) == true) {
	            isRunning = true;
	            break;
	        }
	    }
	    return isRunning;
	}

  public static PrefsStore getPrefsStore()
  {
  	return prefsStore;
  }
  
     @Override   
     public boolean onKeyDown(int keyCode, KeyEvent event)   
     {   
         if (keyCode == KeyEvent.KEYCODE_BACK)   
         {
        	 // Back first walks the WebView history. Only at its start does it ask before exiting.
        	 if(webView.canGoBack())
        	 {
        		 webView.goBack();
        		 return true;
        	 }
        	 else
        	 {
     				new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
     					.setMessage(R.string.warnstring5)
     				.setPositiveButton(R.string.ensure, new ExitDialogListener(this))
     				.setNegativeButton(R.string.cancel, new FinishWithResultListener(this))
     				.show();

	        	 // Returns false after showing the dialog, so the key is reported as not handled.
	        	 return false; 
        	 }
         }   
         else
         {
        	 return super.onKeyDown(keyCode, event);  
         }
     }

    /**
     * Appends without clearing. It keeps at most the first 4 items and then adds one blank
     * ActionInfo, so 6 items give 5 entries and 3 items give 4. An empty list gives just the blank
     * entry.
     */
    public final void fillBottomItems(ArrayList items){
    	if(items.size()>4)
    	{
    		for(int i = 0;i<4;i++)
    		{
    			bottomItems.add(items.get(i));
    		}

    		ActionInfo action = new ActionInfo();
    		bottomItems.add(action);
    	}
    	else
    	{
    		int count  = items.size();
    		for(int i=0;i<count;i++)
    		{
    			bottomItems.add(items.get(i));
    		}
    		ActionInfo action = new ActionInfo();
    		bottomItems.add(action);
    	}
    }
    
    @Override
	protected void onDestroy() {
    	super.onDestroy();
    	// Only when this activity is the task's root does it record the exit and end the whole
    	// process.
    	if(isTaskRoot()){
    		AppUtils.trackExit(this);
    		android.os.Process.killProcess(android.os.Process.myPid());
    	}
	}

    /**
     * Field initializers run when the instance is constructed, so this runnable already holds this
     * activity before onCreate starts it on a thread.
     */
    private Runnable contentLoader = new StartUpLoader(this);

 	/**
 	 * 启动Service线程
 	 * @param context
 	 */
    private static void startServiceThread(Context context){
    	// Push registration runs on its own thread, so callers on the UI thread do not block.
    	new Thread(new PushRegisterRunnable(context)).start();
    }

	/**
	 * This and the accessors below are static, take the activity explicitly and expose its private
	 * state to helper classes.
	 */
	public static HomeInfo getPageConfig(main aMain) {
		return aMain.pageConfig;
	}

	private Runnable reloadRunnable = new FadeOutRunnable(this);

	public static Runnable getReloadRunnable(main aMain) {
		return aMain.reloadRunnable;
	}

	public static Runnable getContentLoader(main aMain) {
		return aMain.contentLoader;
	}

	/**
	 * Hashes the package signature string followed by key. If getSignature returns null, the input
	 * starts with "null".
	 */
	public static String signWithTsid(main aMain, String key) {
		return HashUtils.hash(aMain.getSignature()+key);
	}

	public static void startService(Context context) {
		startServiceThread(context);
	}

	public static Location setLastLocation(main aMain, Location location) {
		aMain.lastLocation = location;
		return aMain.lastLocation;
	}

	public static boolean isLoading(main main) {
		return main.loading;
	}

	/**
	 * Returns the value just assigned, so a caller can set the flag and test it in one expression.
	 */
	public static boolean setLoading(main main, boolean loading) {
		return main.loading = loading;
	}

	// always marks the content as loaded, whatever is passed
	public static boolean setLoaded( boolean v) {
		loaded = true;
		return true;
	}

	public static Handler getUiHandler(main main) {
		return main.uiHandler;
	}

	public static boolean isContentReady(main main) {
		return main.contentReady;
	}

	// always marks the content as ready, whatever is passed
	public static boolean setContentReady(main main, boolean v) {
		main.contentReady = true;
		return true;
	}
	
	public static LinearLayout getAdvLayout(main main) {
		return main.advLayout;
	}

	public static HomeInfo setPageConfig(main main, HomeInfo pageConfig) {
		main.pageConfig = pageConfig;
		return main.pageConfig;
	}

	public static ScrollView getScrollView(main main) {
		return main.scrollView;
	}

	public static ModulePageLayout getModulePageLayout(main main) {
		return main.modulePageLayout;
	}

	public static Location getLastLocation(main main) {
		return main.lastLocation;
	}

	public static LocationManager getLocationManager(main main) {
		return main.locationManager;
	}

	public static PrefsStore getConfigStore(main main) {
		return main.configStore;
	}

	public static PrefsStore setConfigStore(main main,
			PrefsStore store) {
		main.configStore = store;
		return main.configStore;
	}

	public static ArrayList getCatalogItems(main main) {
		return main.catalogItems;
	}

	/**
	 * Callers wait on or count down this latch. It is never replaced, so it releases only once per
	 * activity instance.
	 */
	public static CountDownLatch getReadyLatch(main main) {
		return main.readyLatch;
	}

	public static WebView getWebView(main main) {
		return main.webView;
	}

	public static ListView getCatalogList(main main) {
		return main.catalogList;
	}

	public static GridView getGridView(main main) {
		return main.gridView;
	}
	
	/**
	 * Returns the live list, so changes made by callers show in the bottom bar's column count on
	 * the next layout pass.
	 */
	public static ArrayList getBottomItems(main main){
		return main.bottomItems;
	}

	public static GridView getBottomBar(main main) {
		return main.bottomBar;
	}

}
