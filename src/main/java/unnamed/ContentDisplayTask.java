/*
 * Runs on the UI thread once StartUpLoader has loaded the page config, and shows the home content
 * in one of three ways. With no original HTML and no module page, it fills the catalog grid or
 * list from the catalog item maps. With HTML, it loads that HTML into the web view. Otherwise, it
 * colours and renders the module page. It then sizes and fills the bottom action bar, or hides it,
 * and clears the loading flag. The local complete flag records that the HTML or module path ran,
 * so the splash-hiding block at the end runs only for the catalog path.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.main;

final class ContentDisplayTask
        implements Runnable
{

    ContentDisplayTask(StartUpLoader startuploader)
    {
        startUp = startuploader;
    }

    @Override
    public final void run()
    {
    	// Becomes true only in the HTML or module branch; while it stays false, the catalog path
    	// runs the visibility block at the end.
    	boolean complete = false;
        if ((main.getPageConfig(startUp.activity).orgHtml.equals("")) && (main.getPageConfig(startUp.activity).modulePage == null))
        {
            // A uiControl of 0 uses the grid layout with an image and text per entry; any other
            // value uses the list layout with an image, a title and a summary.
            if (main.getPageConfig(startUp.activity).uiControl == 0)
            {
                ItemAdapter adapter = new ItemAdapter(startUp.activity, main.getCatalogItems(startUp.activity), R.layout.griditem, new String[] {
                    "ItemImage", "ItemText"
                }, new int[] {
                    R.id.ItemImage, R.id.ItemText
                });
                
                // Only one of the grid and the list is visible at a time, so the one not used is
                // hidden before the other is shown.
                main.getCatalogList(startUp.activity).setVisibility(View.GONE);
                main.getGridView(startUp.activity).setVisibility(View.VISIBLE);
                
                main.getGridView(startUp.activity).setAdapter(adapter);
                // The grid, the list and the bottom bar all use the same click listener class.
                main.getGridView(startUp.activity).setOnItemClickListener(new GroupItemClickListener(startUp.activity));
            }
            else
            {
                ItemAdapter adapter = new ItemAdapter(startUp.activity,
                		main.getCatalogItems(startUp.activity),
                                                     R.layout.mainlistitem,
                                                     new String[] {
                    "ItemImage", "ItemText", "ItemComment"
                },
                new int[] {
                    R.id.listicon, R.id.title, R.id.summary
                });
                
                main.getGridView(startUp.activity).setVisibility(View.GONE);
                main.getCatalogList(startUp.activity).setVisibility(View.VISIBLE);

                main.getCatalogList(startUp.activity).setAdapter(adapter);
                main.getCatalogList(startUp.activity).setOnItemClickListener(new GroupItemClickListener(startUp.activity));
            }
            
        }
        else
        {
            ((TextView)startUp.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring4);
            
            if (!main.getPageConfig(startUp.activity).orgHtml.equals(""))
            {
            	// The API base URL is passed as the base, so relative links in the HTML resolve
            	// against the server.
            	main.getWebView(startUp.activity).loadDataWithBaseURL(ApiHelper.getApiUrl(startUp.activity, ""), main.getPageConfig(startUp.activity).orgHtml, "text/html", "utf-8", "");
            }
            else
            {
            	// A colour of 0 counts as unset and leaves the default background.
            	if (main.getPageConfig(startUp.activity).modulePage.bgColor != 0 )
            		main.getScrollView(startUp.activity).setBackgroundColor(main.getPageConfig(startUp.activity).modulePage.bgColor); //设置 Scroll背景
            	
            	// A null or empty image name skips the asynchronous background load.
            	if ((main.getPageConfig(startUp.activity).modulePage.bgImg != null)&&(!main.getPageConfig(startUp.activity).modulePage.bgImg.equals("")))
                {
                    AsyncLoader loader = new AsyncLoader(startUp.activity, main.getScrollView(startUp.activity), main.getPageConfig(startUp.activity).modulePage.bgImg);
                    loader.loadAsync(new Object[0]);
                	
                }
        		
            	AppUtils.printDebug("addModulePage           2");
            	
            	// The views are switched only when rendering returns true; on false the splash
            	// stays up, and only the calls at the end of the method clear the loading state.
            	if (main.getModulePageLayout(startUp.activity).renderModules(main.getPageConfig(startUp.activity).modulePage))
            	{
            		main.getScrollView(startUp.activity).setVisibility(View.VISIBLE);
            		startUp.activity.findViewById(R.id.splash).setVisibility(View.GONE);
            		startUp.activity.findViewById(R.id.logoview).setVisibility(View.GONE);
                	startUp.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
                    startUp.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
                    main.setLoaded(true);
                    main.setLoading(startUp.activity, false);
            	}
            }
            // Set whether or not rendering succeeded, so the catalog-only block below is skipped
            // on this path.
            complete=true;
        }
        
        if (main.getBottomItems(startUp.activity).size() > 0)
        {
        	// Uses one column per bottom item, so all items sit on a single row.
        	main.getBottomBar(startUp.activity).setNumColumns(main.getBottomItems(startUp.activity).size());
            
            int w = startUp.activity.getWindowManager().getDefaultDisplay().getWidth();
            int units = main.getBottomItems(startUp.activity).size();
            
            DisplayMetrics dm = new DisplayMetrics();
            startUp.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        	// Widths are in pixels: up to 320 gives 60, from 321 to 480 gives (width-40)/4 (e.g.
        	// 480 gives 110), and anything wider gives 120.
        	if(dm.widthPixels<=320){ 
        		main.getBottomBar(startUp.activity).setColumnWidth(60);
            }else if(dm.widthPixels<=480){ 
            	int columnWidth = (dm.widthPixels-40)/4;
            	main.getBottomBar(startUp.activity).setColumnWidth(columnWidth);
            }else { 
            	main.getBottomBar(startUp.activity).setColumnWidth(120);
            }
            
        	//============== 最后一个为 "更多" ========================
            ActionInfo moreitem = new ActionInfo();
         
            // Appends the empty item to the page config's menu action list; the adapter below is
            // built from getBottomItems.
            main.getPageConfig(startUp.activity).menuActionItems.add(moreitem);
            //============
            
            ActionGridAdapter bottomAdapter = new ActionGridAdapter(startUp.activity, startUp.activity, main.getBottomItems(startUp.activity));
            main.getBottomBar(startUp.activity).setAdapter(bottomAdapter);
           
            main.getBottomBar(startUp.activity).setOnItemClickListener(new GroupItemClickListener(startUp.activity));
        }
        else
        {
        	// With no bottom items, the bar is hidden entirely.
        	main.getBottomBar(startUp.activity).setVisibility(View.GONE);
        }
        
        
        // Runs only on the catalog path: it swaps the splash for the main background, the footer
        // and the category view.
        if (!complete)
        {
        	startUp.activity.findViewById(R.id.mainlayout).setBackgroundResource(R.drawable.mainbg);
        	startUp.activity.findViewById(R.id.splash).setVisibility(View.GONE);
        	startUp.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
        	startUp.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE); 
        }
        // Runs on every path, so loading is marked finished even when module rendering returned
        // false.
        main.setLoaded(true);
        main.setLoading(startUp.activity, false);
        
        
    }

    private StartUpLoader startUp;
}
