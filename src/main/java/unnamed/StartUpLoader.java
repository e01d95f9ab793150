/*
 * Runs the app's startup sequence on a background thread and hands every UI change to the
 * activity's UI handler as small Runnables. It opens the "login" preferences store, then chooses
 * between an existing login, a login prompt or automatic registration. It starts the push service
 * that the PushType string selects. It then checks once a day for a notice, fetches the home page
 * config, and acts on push extras in the launching intent. For web mode 0 it builds catalog
 * entries with icons before posting ContentDisplayTask. Failures clear the loading flag and show a
 * dialog: a retry dialog for the home config fetch, an error dialog otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import cn.zhui.push.TuisongService;

import com.pelvazo.app.client1471151.CheckNewService;
import com.pelvazo.app.client1471151.HtmlModeActivity;
import com.pelvazo.app.client1471151.MyApplication;
import com.pelvazo.app.client1471151.PhoneGap;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.main;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class StartUpLoader implements Runnable
{
    /**
     * The activity whose handler, preferences and static state every step uses; the posted tasks
     * reach it through this field.
     */
    final main activity;

    public StartUpLoader(main activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        try
        {
        	AppUtils.logDebug("ZhuiDebug","StartUpMonitor:ReadyLoadContent_First");
            // Posted rather than called, because this method runs off the UI thread and views may
            // only be touched on the UI thread.
            main.getUiHandler(activity).post(new LaunchTextUpdater(this));
            
            SharedPreferences settings = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            // The store must exist before any getConfigStore call below; later steps read and
            // write settings through it.
            main.setConfigStore(activity, new PrefsStore(settings));

            String loginStr = main.getConfigStore(activity).getString("loginstr");
            ApiHelper.loginStr = loginStr;
            
            
            // Branches: a stored login while not yet logged in marks the user logged in and starts
            // the service. No stored login with an empty AutoReg string shows the login prompt. No
            // stored login with a non-empty AutoReg starts auto-registration. The final else is
            // reached only when a login is stored and loggedIn is already true.
            if ((!loginStr.equals("")) && (!main.loggedIn))
            {
                AppUtils.printDebug("has reg");
                main.loggedIn = true;
                ApiHelper.loginStr = loginStr;
                main.startService(activity);
            }
            else if ((loginStr.equals("")) && (activity.getString(R.string.AutoReg).equals("")))
            {
                AppUtils.printDebug("no reg,no reg");
                main.getUiHandler(activity).post(new LoginPromptTask(this));
            }
            else if ((loginStr.equals("")) && (!activity.getString(R.string.AutoReg).equals("")))
            {
            	AppUtils.printDebug("no reg,auto reg");
            	main.getUiHandler(activity).post(new AutoRegTask(this));
            }
            else
            {
                AppUtils.printDebug("has login");
                ApiHelper.loginStr = loginStr;
                main.startService(activity);
            }
            
            // Only "1" turns this on; any other value is stored as false.
            Boolean backgroundNotification = activity.getString(R.string.BackgroundNotification).equals("1");
            main.getConfigStore(activity).putBoolean("bgnotification", backgroundNotification.booleanValue());
            AppUtils.printDebug("loggedin = " + main.loggedIn);
            // Services start only when loggedIn is true; the prompt and auto-register branches
            // leave it unset here, so on that path nothing starts unless it was set earlier.
            if ((main.loggedIn) && (backgroundNotification))
            {
                AppUtils.printDebug("start service------run");
                
                // "http" and "socket" each start their own service, and any other PushType starts
                // none. Each start is skipped when a service of that class name is already
                // running.
                if (activity.getString(R.string.PushType).equals("http"))
                {	
                	if (!main.isServiceRunning(activity, "com.pelvazo.app.client1471151.CheckNewService"))
                	{
                		Intent service = new Intent(activity, CheckNewService.class);
                		activity.startService(service);
                	}
                }	
                
                if (activity.getString(R.string.PushType).equals("socket"))
                {	
        	        if (!main.isServiceRunning(activity, "cn.zhui.push.TuisongService"))
        	        {
        	    	    Intent service = new Intent(activity, TuisongService.class);
        	    	    activity.startService(service);
        	        }                	
                }
                
                
            }
                       
            AppUtils.logDebug("ZhuiDebug","StartUpMonitor:Notify_Start");
            // CHECK UPDATE
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String today = dateFormat.format(new Date());
            // The stored date is compared with today's "yyyy-MM-dd" string, so the notice request
            // runs at most once per calendar day.
            if (!main.getConfigStore(activity).getString("NotifyLastCheckDate").equals(today)) {
            	String notifyLastId = main.getConfigStore(activity).getString("NotifyLastID");
                // PageSize=1 asks for at most one notice after the last stored ID.
                String url = ApiHelper.getApiUrl(activity, "") + "/utility/Notify." + ApiHelper.format + "?LastID=" + notifyLastId + "&PageSize=1" + ApiHelper.buildRequestQuery(activity);
                NotifyList notifyList = new NotifyList(HttpHelper.loadJson(activity, url, 0, true, true));
                // Only the first returned item is shown; an empty list posts nothing.
                if (notifyList.items.size() > 0)
                {
                	String notifyContent = ((NotifyItem) notifyList.items.get(0)).notifyTxt;
                    String downloadUrl = ((NotifyItem) notifyList.items.get(0)).downUrl;
                    String notifyId = String.valueOf(((NotifyItem) notifyList.items.get(0)).notifyId);
                    main.getUiHandler(activity).post(new UpdateNoticeTask(this, downloadUrl, notifyContent,notifyId, today));
                }
            }
            // Written even when no notice came back, so an empty result still counts as today's
            // check.
            main.getConfigStore(activity).putString("NotifyLastCheckDate", today);
            
           
            // Nested try, so a failure of this fetch shows the retry dialog and returns without
            // reaching the outer handler.
            try
            {
            	AppUtils.logDebug("ZhuiDebug","StartUpMonitor:ReadyLoadContent_ZIDListStart");
                // ZID=0 requests the root list, with picture width from the screen, the signed
                // login string and up to 20 entries.
                String url = ApiHelper.getApiUrl(activity, "") + "/content/ZIDList." + ApiHelper.format + "?ZID=0&TEXTHTML=1&PicWidth=" + DensityUtil.getScreenWidth(activity) + ApiHelper.buildRequestQuery(activity) + "&softsign=" + main.signWithTsid(activity, ApiHelper.loginStr) + "&AllowDynaPage=1&PageSize=20";
                AppUtils.printDebug("url = " + url);
                // Every step below reads the page config set here.
                main.setPageConfig(activity, new HomeInfo(HttpHelper.loadJson(activity, url, 0, true, false)));
                AppUtils.logDebug("ZhuiDebug","StartUpMonitor:ReadyLoadContent_ZIDListEnd");
            }
            catch (Exception e)
            {
                // Loading is cleared before the dialog, so a retry can start a new load.
                main.setLoading(activity, false);
                e.printStackTrace();
                main.getUiHandler(activity).post(new RetryDialogRunnable(this, e));
                return;
            }
            
            //TUISONG,如果发现有推送消息，则打开后要获取消息内容
            Bundle bundle = activity.getIntent().getExtras();
            // With no extras, push handling is skipped; Bundle.getInt returns 0 for a missing key,
            // so a zhuiType of 0 matches neither branch below.
            if (bundle != null)
            {
                ZhuiNotice tuisong = new ZhuiNotice();
                tuisong.scid   = bundle.getInt("SCID");
                tuisong.softId = bundle.getInt("SoftID");
                tuisong.newLastId = bundle.getLong("NewLastID");
                tuisong.newContent = bundle.getString("NewContent");
                tuisong.zhuiType  = bundle.getInt("ZhuiType");
                tuisong.zhuiId    = bundle.getInt("ZhuiID");
                
            	AppUtils.logDebug("TuisongService", "tuisong = " + tuisong);
                AppUtils.logDebug("TuisongService", "getTuisongMSG");
                
                if (tuisong.zhuiType == 1)  //动作
                {
                    // Type 1 looks up a single action by zhuiId and posts it only when one is
                    // found.
                    ActionInfo action = AppUtils.getActionItem(activity,true,tuisong.zhuiId).actionItem;
                    
                    if (action != null)
                    {
                	    main.getUiHandler(activity).post(new LoadItemRunnable(this, action));
                    	
                    }
                }
                else if (tuisong.zhuiType == 2) //版块
                {
                	// Type 2 loads a zone and posts it only when it has at least one action item.
                	ZoneInfo result = AppUtils.getZidItems(activity, tuisong.zhuiId,true,false);
                	if (result != null)
                	{
                         if ((result.actionItems != null)&&(result.actionItems.size()>0))
                         {
                        	 main.getUiHandler(activity).post(new LoadItemsRunnable(this, result));
                         }
                	}
                }          	 
            }           
           
            
            
            // With a null webModeInfo no branch runs and ContentDisplayTask is never posted.
            if (main.getPageConfig(activity).webModeInfo != null)
            {
                switch (main.getPageConfig(activity).webModeInfo.webMode)
                {
                    case 0:
                    {
                        // Mode 0 is the native layout: the items are shared through
                        // ApiHelper.resultList and the bottom bar items are filled from the menu
                        // actions.
                        ApiHelper.resultList = main.getPageConfig(activity).items;
                        activity.fillBottomItems(main.getPageConfig(activity).menuActionItems);
                        
                        int itemCount = main.getPageConfig(activity).items.size();
                        // Catalog maps are built only under the same condition ContentDisplayTask
                        // uses to choose its grid or list path.
                        if ((main.getPageConfig(activity).orgHtml.equals("")) && (main.getPageConfig(activity).modulePage == null))
                        {
                        	//首先依据按键的顺序产生menus
                            main.getCatalogItems(activity).clear();
                            
                            DisplayMetrics metrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            AppUtils.logDebug("ZhuiDebug","displaymetrics.density:"+metrics.density);
                            
                            
                            for (int i=0; i<itemCount; i++)
                            {
                            	//新的Item结构
                            	final HashMap<String, Object> map = new HashMap<String, Object>();
                            	// The map is added before it is filled; the list holds the
                            	// reference, so entries keep item order and show the values put in
                            	// below.
                            	main.getCatalogItems(activity).add(map);
                                
                                String menuName= ((ZoneInfo) main.getPageConfig(activity).items.get(i)).zName;
                            	String zComment= ((ZoneInfo) main.getPageConfig(activity).items.get(i)).zComment;
                                //先取RES
                                final int imageRes = DensityUtil.getResourceId(activity,"icon" + ((ZoneInfo) main.getPageConfig(activity).items.get(i)).zid+"_64x64");
                                
                                if (imageRes == 0)
                                {
                                    String urlStr = ((ZoneInfo) main.getPageConfig(activity).items.get(i)).zimg;
                                    // Density picks the size that replaces "{0}": 0.75 gives
                                    // 48x48, 1 gives 64x64, 1.5 gives 96x96, 2 gives 128x128, and
                                    // any other density gives 64x64.
                                    if (metrics.density == 0.75)
                                        urlStr = urlStr.replace("{0}","48x48");
                                    else if (metrics.density == 1)
                                    	urlStr = urlStr.replace("{0}","64x64");
                                    else if (metrics.density == 1.5)
                                    	urlStr = urlStr.replace("{0}","96x96");
                                    else if (metrics.density == 2)
                                    	urlStr = urlStr.replace("{0}","128x128");
                                    else
                                    	urlStr = urlStr.replace("{0}","64x64");

                                	// The name includes imgVer and a hash of the sized URL, so a
                                	// new version or size uses a new file; e.g. imgVer 3 gives
                                	// "ZHUI_ICONCACHE_3_<hash>.png".
                                	String filename = "ZHUI_ICONCACHE_" + ((ZoneInfo) main.getPageConfig(activity).items.get(i)).imgVer + "_" + HashUtils.hash(urlStr)+".png";
                                	if (activity.getFileStreamPath(filename).exists())
                                    {
                                	    AppUtils.logDebug("ZhuiDebug","StartUpMonitor:Icon_1_"+i);
                                	    Bitmap bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
                           	            
                                        map.put("ItemImage", bitmap);
                                        map.put("ItemText", menuName);
                                        map.put("ItemComment", zComment);
                                        AppUtils.logDebug("ZhuiDebug","StartUpMonitor:Icon_2_"+i);
                                        
                                    }
                                    else
                                    {
                                        // Posted before the blocking download, so the user sees
                                        // which menu is being loaded.
                                        main.getUiHandler(activity).post(new ShowLoadingTextRunnable(this, menuName));

                                        Bitmap bitmap = HttpHelper.loadBitmap(activity, urlStr);
                                        map.put("ItemImage", bitmap);
                                        map.put("ItemText", menuName);
                                        map.put("ItemComment", zComment);
                                        
                                        // Saved in private storage under the cache name so the
                                        // next start finds it; PNG is lossless, so the quality
                                        // argument is ignored.
                                        FileOutputStream fos = activity.openFileOutput(filename, Context.MODE_PRIVATE);
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                                        fos.close();
                                    }
                                }
                                else
                                {
                                    // A bundled icon is decoded directly and not written to the
                                    // cache.
                                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), imageRes);
                                    map.put("ItemImage", bitmap);
                                    map.put("ItemText", menuName);
                                    map.put("ItemComment", zComment);
                                }
                               
                             
                            } //完成IMG读取
                        }
                        AppUtils.logDebug("ZhuiDebug","StartUpMonitor:Notify_End");
                        
                        
                        //在此根据PMSG 信息看是否需要弹出信息框
                        SimpleDateFormat popupDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date now = new Date();
                        if (main.getPageConfig(activity).advInfo != null)
                        {
                            // The default of 1900 makes the first popup due at once.
                            String lastPopupDate = main.getConfigStore(activity).prefs.getString("LastAdvPopupDate","1900-01-01 00:00:00");                   
                            Date nextPopupDate = popupDateFormat.parse(lastPopupDate);
                            // For example, a last popup at 10:00:00 with blockMinutes 30 gives
                            // 10:30:00, and the popup is due only when now is after that.
                            nextPopupDate.setTime(nextPopupDate.getTime() + main.getPageConfig(activity).advInfo.blockMinutes * 1000 * 60);
                            if (nextPopupDate.before(now))
                            {
                            	// This branch does not count the latch down itself, so the await
                            	// below waits until something else does.
                            	new IconLoadTask(activity, activity, (ImageView)activity.findViewById(R.id.advImg),main.getPageConfig(activity).advInfo.actionItems).execute(new String[]{main.getPageConfig(activity).advInfo.img});
                            }
                            else
                            	main.getReadyLatch(activity).countDown();
                        }
                        else 
                        	main.getReadyLatch(activity).countDown();
                        // Blocks this background thread until the latch reaches zero, so the
                        // content display waits for the popup decision.
                        main.getReadyLatch(activity).await();
                        
                        // The popup date is saved only when content is ready; otherwise the stored
                        // date is kept, and the block window is still measured from it.
                        if (main.isContentReady(activity))
                        {
                        	main.getUiHandler(activity).post(new ShowLaunchBackgroundRunnable(this));
                        	main.getConfigStore(activity).putString("LastAdvPopupDate", popupDateFormat.format(now));
                        }
                        AppUtils.logDebug("ZhuiDebug","StartUpMonitor:ContentLoad_Start");
                        // Posted last, so every catalog map is filled before the UI reads it.
                        main.getUiHandler(activity).post(new ContentDisplayTask(this));
                        break;
                    }
                    case 1:
                    {
                    	// Modes 1 and 2 leave the native layout and open a full-screen web
                    	// activity, with FLAG_ACTIVITY_CLEAR_TOP set on the intent.
                    	MyApplication.fullVersion = true;
                        Intent intent = new Intent(activity, HtmlModeActivity.class);
                        intent.putExtra("WebModeInfo", main.getPageConfig(activity).webModeInfo);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        break;
                    }
                    case 2:
                    {
                    	MyApplication.fullVersion = true;
                        Intent intent = new Intent(activity, PhoneGap.class);
                        intent.putExtra("WebModeInfo", main.getPageConfig(activity).webModeInfo);
                        // Mode 2 loads a page from the app's www asset folder, named by
                        // webModeInfo.uri.
                        intent.putExtra("url", "file:///android_asset/www/"+main.getPageConfig(activity).webModeInfo.uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
            	
            }
            
            
        }
        catch (Exception e)
        {
            // Any other failure ends here, including icon download, cache write and date parse
            // errors: loading is cleared and the error dialog offers retry or close.
            e.printStackTrace();
            main.setLoading(activity, false);
            main.getUiHandler(activity).post(new ErrorDialogTask(this, e));
            return;
        }
        // Reached only on success, because both catch blocks return early.
        AppUtils.logDebug("ZhuiDebug","StartUpMonitor:ContentLoad_End");
    }
	
}
