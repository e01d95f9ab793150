/*
 * Removes the photo chosen for upload: it clears the action view's camera URI, empties the preview
 * image and hides the delete button.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.view.ActionView;

/**
 * “拍照上传”删除按钮点击监听器
 */
public final class RemoveImageClickListener implements View.OnClickListener
{
	private ActionView view;	// 动作视图

	/**
	 * 构造器。
	 * 参数：
	 * 1. 动作视图
	 */
	public RemoveImageClickListener(ActionView view)
	{
		this.view = view;
	}

	public final void onClick(View v) 
	{
		ActionView.clearCameraUri(this.view, null);
		ActionView.getFileView(this.view).preview.setImageBitmap(null);
		ActionView.getFileView(this.view).deleteButton.setVisibility(View.GONE);
	}
}
