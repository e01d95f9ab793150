/*
 * Opens FileListActivity, with "isExtends" set to true, through startActivityForResult on the
 * action view's activity using request code 3, so the chosen file returns to that activity's
 * onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.FileListActivity;
import com.pelvazo.app.client1471151.view.ActionView;

/**
 * 附件选择按钮点击监听器
 */
public final class FileChooserClickListener implements View.OnClickListener
{
	private ActionView view;	// 动作视图
	
	/**
	 * 构造器。
	 * 参数：
	 * 1. 动作视图
	 */
	public FileChooserClickListener(ActionView view)
	{
		this.view = view;
	}
	
	/**
	 * 点击事件回调方法
	 */
	public final void onClick(View v) {
		Intent intent = new Intent(v.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true); // 指定为次级Activity
		ActionView.getActivity(this.view).startActivityForResult(intent, 3);

	}	
}
