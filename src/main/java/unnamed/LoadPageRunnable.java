/*
 * Renders the module page from the activity's page config. It applies a background colour if it is
 * non-zero, starts an async background image load when bgImg is non-empty, then asks the module
 * layout to render. Only if rendering reports success does it show the scroll view, footer and
 * category views, hide the splash and logo, and set loaded true and loading false.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.main;

public final class LoadPageRunnable implements Runnable
{
	private main activity;
	
	public LoadPageRunnable(main activity)
	{
		this.activity = activity;
	}
	
	public final void run() 
	{	
		// 显示页面背景色
        if (main.getPageConfig(this.activity).modulePage.bgColor != 0)
        {
        	main.getScrollView(this.activity).setBackgroundColor(main.getPageConfig(this.activity).modulePage.bgColor);
        }
        if (main.getPageConfig(this.activity).modulePage.bgImg != null && !main.getPageConfig(this.activity).modulePage.bgImg.equals(""))
        {
        	// 加载并显示页面背景
			new AsyncLoader(this.activity, main.getScrollView(this.activity), main.getPageConfig(this.activity).modulePage.bgImg).execute(new Object[0]);
        }
		
		// 创建模块页面
        AppUtils.printDebug("addModulePage          1");
		// A false result leaves the splash showing and the loading flag unchanged.
		if (main.getModulePageLayout(this.activity).renderModules(main.getPageConfig(this.activity).modulePage))
		{
			// 显示页面
	        main.getScrollView(this.activity).setVisibility(View.VISIBLE);	        
			this.activity.findViewById(R.id.splash).setVisibility(View.GONE);
			this.activity.findViewById(R.id.logoview).setVisibility(View.GONE);			
			this.activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
			main.setLoaded(true);
			main.setLoading(this.activity, false);
		}
	}
}
