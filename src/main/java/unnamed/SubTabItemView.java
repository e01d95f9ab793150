/*
 * One item of a secondary tab bar, inflated from subtabbar_item. It exposes its selection marker
 * and name label as public fields so the code building the bar can change them directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;

/**
 * 
 * 下级导航项目视图。
 */
public final class SubTabItemView extends LinearLayout {
	
	/**
	 * 导航项目选择标识。
	 */
	public View tabSelect;
	
	/**
	 * 导航项目名称。
	 */
	public TextView tabName;
	
	/**
	 * 初始化下级导航项目视图。
	 * @param baseActivity 基础活动。
	 * @param context 上下文。
	 */
	public SubTabItemView(BaseActivity baseActivity, Context context) {
		super(context);
		
		this.inflate(context, R.layout.subtabbar_item, this);
		tabSelect = this.findViewById(R.id.tabselect);
		tabName = (TextView)this.findViewById(R.id.tabname);		
	}
	
}
