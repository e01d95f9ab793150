/*
 * Clears the action view's selected attachment and swaps the buttons back, showing the select
 * button and hiding the unselect button.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.ActionView;

/**
 * 清除已选附件的点击监听器
 */
public final class ResetAttachmentListener implements View.OnClickListener
{
	private ActionView view;	// 动作视图

	/**
	 * 构造器。
	 * 参数：
	 * 1. 动作视图
	 */
	public ResetAttachmentListener(ActionView view)
	{
		this.view = view;
	}
	
	public final void onClick(View v) 
	{
		ActionView.clearFileUri(this.view, null);	
		ActionView.getSelectFileButton(this.view).setVisibility(View.VISIBLE);
		ActionView.getUnselectFileButton(this.view).setVisibility(View.GONE);
	}
}
