/*
 * Click listener tied to one tab index: each tap on its view asks the stored BaseActivity to
 * select that tab, with true as the second argument.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.BaseActivity;

public final class ActivityButtonListener implements View.OnClickListener
{
	private BaseActivity activity;
	private int index;
	
	public ActivityButtonListener(BaseActivity activity,int index)
	{
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public final void onClick(View v) 
	{
	   	activity.selectTab(index, true);		   	
	}
}
