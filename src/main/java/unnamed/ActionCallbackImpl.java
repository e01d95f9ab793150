/*
 * When executed, sets the header of the action view's activity to the stored form page's title,
 * passing null as the second argument.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.ActionView;

public final class ActionCallbackImpl implements VoidCallback
{
	private ActionView view;
	private FormPage info;
	
	/**
	 * 构造器。
	 * 参数：
	 * 1. 动作视图
	 * 2. 动作信息
	 */
	public ActionCallbackImpl(ActionView view, FormPage info)
	{
		this.view = view;
		this.info = info;
	}
	
	/**
	 * 执行操作。
	 */
	@Override
	public final void execute()
	{
		ActionView.getActivity(this.view).updateHeader(this.info.title, null);
	}
}
