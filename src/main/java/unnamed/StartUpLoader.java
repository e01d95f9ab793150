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
            main.getUiHandler(activity).post(new LaunchTextUpdater(this));
            
            SharedPreferences settings = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            main.setConfigStore(activity, new PrefsStore(settings));

            String tmpstr = main.getConfigStore(activity).getString("loginstr");
            ApiHelper.loginStr = tmpstr;
            
            
            if ((!tmpstr.equals("")) && (!main.loggedIn))
            {
                AppUtils.printDebug("has reg");
                main.loggedIn = true;
                ApiHelper.loginStr = tmpstr;
                main.startService((Context) activity);
            }
            else if ((tmpstr.equals("")) && (activity.getString(R.string.AutoReg).equals("")))
            {
                AppUtils.printDebug("no reg,no reg");
                main.getUiHandler(activity).post(new LoginPromptTask(this));
            }
            else if ((tmpstr.equals("")) && (!activity.getString(R.string.AutoReg).equals("")))
            {
            	AppUtils.printDebug("no reg,auto reg");
            	main.getUiHandler(activity).post(new AutoRegTask(this));
            }
            else
            {
                AppUtils.printDebug("has login");
                ApiHelper.loginStr = tmpstr;
                main.startService((Context) activity);
            }
            
            Boolean bgnf = activity.getString(R.string.BackgroundNotification).equals("1");
            main.getConfigStore(activity).putBoolean("bgnotification", bgnf.booleanValue());
            AppUtils.printDebug("loggedin = " + main.loggedIn);
            if ((main.loggedIn) && (bgnf))
            {
                AppUtils.printDebug("start service------run");
                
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
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String ndt = df.format(new Date());
            if (!main.getConfigStore(activity).getString("NotifyLastCheckDate").equals(ndt)) {
            	String notifyid = main.getConfigStore(activity).getString("NotifyLastID");
                String url = ApiHelper.getApiUrl(activity, "") + "/utility/Notify." + ApiHelper.format + "?LastID=" + notifyid + "&PageSize=1" + ApiHelper.buildRequestQuery(activity);
                NotifyList notifyitems = new NotifyList(HttpHelper.loadJson(activity, url, 0, true, true));
                if (notifyitems.items.size() > 0)
                {
                	String notifyContent = ((NotifyItem) notifyitems.items.get(0)).notifyTxt;
                    String notifyUd = ((NotifyItem) notifyitems.items.get(0)).downUrl;
                    String notifyId = String.valueOf(((NotifyItem) notifyitems.items.get(0)).notifyId);
                    main.getUiHandler(activity).post(new UpdateNoticeTask(this, notifyUd, notifyContent,notifyId, ndt));
                }
            }
            main.getConfigStore(activity).putString("NotifyLastCheckDate", ndt);
            
           
            try
            {
            	AppUtils.logDebug("ZhuiDebug","StartUpMonitor:ReadyLoadContent_ZIDListStart");
                String url = ApiHelper.getApiUrl(activity, "") + "/content/ZIDList." + ApiHelper.format + "?ZID=0&TEXTHTML=1&PicWidth=" + DensityUtil.getScreenWidth(activity) + ApiHelper.buildRequestQuery(activity) + "&softsign=" + main.signWithTsid(activity, ApiHelper.loginStr) + "&AllowDynaPage=1&PageSize=20";
                AppUtils.printDebug("url = " + url);
                main.setPageConfig(activity, new HomeInfo(HttpHelper.loadJson(activity, url, 0, true, false)));
                AppUtils.logDebug("ZhuiDebug","StartUpMonitor:ReadyLoadContent_ZIDListEnd");
            }
            catch (Exception e)
            {
                main.setLoading(activity, false);
                e.printStackTrace();
                main.getUiHandler(activity).post(new RetryDialogRunnable(this, e));
                return;
            }
            
            //TUISONG,如果发现有推送消息，则打开后要获取消息内容
            Bundle bundle = activity.getIntent().getExtras();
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
                    ActionInfo action = AppUtils.getActionItem(activity,true,tuisong.zhuiId).actionItem;
                    
                    if (action != null)
                    {
                	    main.getUiHandler(activity).post(new LoadItemRunnable(this, action));
                    	
                    }
                }
                else if (tuisong.zhuiType == 2) //版块
                {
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
           
            
            
            if (main.getPageConfig(activity).webModeInfo != null)
            {
                switch (main.getPageConfig(activity).webModeInfo.webMode)
                {
                    case 0:
                    {
                        ApiHelper.resultList = main.getPageConfig(activity).items;
                        activity.fillBottomItems(main.getPageConfig(activity).menuActionItems);
                        
                        int itemcount = main.getPageConfig(activity).items.size();
                        if ((main.getPageConfig(activity).orgHtml.equals("")) && (main.getPageConfig(activity).modulePage == null))
                        {
                        	//Step1.首先依据按键的顺序产生menus
                            main.getCatalogItems(activity).clear();
                            
                            DisplayMetrics dm = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                            AppUtils.logDebug("ZhuiDebug","displaymetrics.density:"+dm.density);
                            
                            
                            for (int i=0; i<itemcount; i++)
                            {
                            	//新的Item结构
                            	final HashMap<String, Object> map = new HashMap<String, Object>();
                            	main.getCatalogItems(activity).add(map);
                                
                                String MenuName= ((ZoneInfo) main.getPageConfig(activity).items.get(i)).zName;
                            	String zComment= ((ZoneInfo) main.getPageConfig(activity).items.get(i)).zComment;
                                //先取RES
                                final int imgres = DensityUtil.getResourceId(activity,"icon" + ((ZoneInfo) main.getPageConfig(activity).items.get(i)).zid+"_64x64");
                                
                                if (imgres == 0)
                                {
                                    String urlStr = ((ZoneInfo) main.getPageConfig(activity).items.get(i)).zimg;
                                    if (dm.density == 0.75)
                                        urlStr = urlStr.replace("{0}","48x48");
                                    else if (dm.density == 1)
                                    	urlStr = urlStr.replace("{0}","64x64");
                                    else if (dm.density == 1.5)
                                    	urlStr = urlStr.replace("{0}","96x96");
                                    else if (dm.density == 2)
                                    	urlStr = urlStr.replace("{0}","128x128");
                                    else
                                    	urlStr = urlStr.replace("{0}","64x64");

                                	String filename = "ZHUI_ICONCACHE_" + ((ZoneInfo) main.getPageConfig(activity).items.get(i)).imgVer + "_" + HashUtils.hash(urlStr)+".png";
                                	if (activity.getFileStreamPath(filename).exists())
                                    {
                                	    AppUtils.logDebug("ZhuiDebug","StartUpMonitor:Icon_1_"+i);
                                	    Bitmap bmp = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
                           	            
                                        map.put("ItemImage", bmp);
                                        map.put("ItemText", MenuName);
                                        map.put("ItemComment", zComment);
                                        AppUtils.logDebug("ZhuiDebug","StartUpMonitor:Icon_2_"+i);
                                        
                                    }
                                    else
                                    {
                                        main.getUiHandler(activity).post(new ShowLoadingTextRunnable(this, MenuName));

                                        Bitmap bmp = HttpHelper.loadBitmap(activity, urlStr);
                                        map.put("ItemImage", bmp);
                                        map.put("ItemText", MenuName);
                                        map.put("ItemComment", zComment);
                                        
                                        FileOutputStream fos = activity.openFileOutput(filename, Context.MODE_PRIVATE);
                                        bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                                        fos.close();
                                    }
                                }
                                else
                                {
                                    Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), imgres);
                                    map.put("ItemImage", bmp);
                                    map.put("ItemText", MenuName);
                                    map.put("ItemComment", zComment);
                                }
                               
                             
                            } //完成IMG读取
                        }
                        AppUtils.logDebug("ZhuiDebug","StartUpMonitor:Notify_End");
                        
                        
                        //在此根据PMSG 信息看是否需要弹出信息框
                        SimpleDateFormat dfpmsg = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date datepmsg = new Date();
                        if (main.getPageConfig(activity).advInfo != null)
                        {
                            String advtm = main.getConfigStore(activity).prefs.getString("LastAdvPopupDate","1900-01-01 00:00:00");                   
                            Date datex = dfpmsg.parse(advtm);
                            datex.setTime(datex.getTime() + main.getPageConfig(activity).advInfo.blockMinutes * 1000 * 60);
                            if (datex.before(datepmsg))
                            {
                            	new IconLoadTask(activity, activity, (ImageView)activity.findViewById(R.id.advImg),main.getPageConfig(activity).advInfo.actionItems).execute(new String[]{main.getPageConfig(activity).advInfo.img});
                            }
                            else
                            	main.getReadyLatch(activity).countDown();
                        }
                        else 
                        	main.getReadyLatch(activity).countDown();
                        main.getReadyLatch(activity).await();
                        
                        if (main.isContentReady(activity))
                        {
                        	main.getUiHandler(activity).post(new ShowLaunchBackgroundRunnable(this));
                        	main.getConfigStore(activity).putString("LastAdvPopupDate", dfpmsg.format(datepmsg));
                        }
                        AppUtils.logDebug("ZhuiDebug","StartUpMonitor:ContentLoad_Start");
                        main.getUiHandler(activity).post(new ContentDisplayTask(this));
                        break;
                    }
                    case 1:
                    {
                    	MyApplication.fullVersion = true;
                        Intent intent = new Intent(activity, HtmlModeActivity.class);
                        intent.putExtra("WebModeInfo", main.getPageConfig(activity).webModeInfo);
                        intent.setFlags(67108864);
                        activity.startActivity(intent);
                        break;
                    }
                    case 2:
                    {
                    	MyApplication.fullVersion = true;
                        Intent intent = new Intent(activity, PhoneGap.class);
                        intent.putExtra("WebModeInfo", main.getPageConfig(activity).webModeInfo);
                        intent.putExtra("url", "file:///android_asset/www/"+main.getPageConfig(activity).webModeInfo.uri);
                        intent.setFlags(67108864);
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
            e.printStackTrace();
            main.setLoading(activity, false);
            main.getUiHandler(activity).post(new ErrorDialogTask(this, e));
            return;
        }
        AppUtils.logDebug("ZhuiDebug","StartUpMonitor:ContentLoad_End");
    }
	
}
