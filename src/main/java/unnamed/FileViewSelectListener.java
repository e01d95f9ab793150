package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.view.ActionView;

/**
 * “选择图片上传”点击监听器：打开图库，结果由 ActionView.handleResult 的请求码 2 处理
 */
public final class FileViewSelectListener implements View.OnClickListener
{
	private ActionView view;	// 动作视图

	public FileViewSelectListener(ActionView view)
	{
		this.view = view;
	}

	public final void onClick(View v)
	{
		// GET_CONTENT lets any app that serves images answer, not only the gallery.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		ActionView.getActivity(this.view).startActivityForResult(intent, 2);
	}
}
