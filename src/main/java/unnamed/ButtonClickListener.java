package unnamed;

import android.app.Activity;
import android.view.View;

import com.pelvazo.app.client1471151.component.ModulePageLayout;

import java.net.URLEncoder;
import org.json.JSONObject;

/**
 * 模块页搜索按钮: 以输入的关键字执行模块样式中设定的动作
 */
public final class ButtonClickListener implements View.OnClickListener {
	private ModulePageLayout pageLayout;
	private ModuleSearchLayout layout;
	private StyleInfo style;

	public ButtonClickListener(ModulePageLayout pageLayout, ModuleSearchLayout layout, StyleInfo style) {
		this.pageLayout = pageLayout;
		this.layout = layout;
		this.style = style;
	}

	public final void onClick(View v) {
		try {
			ActionInfo action = new ActionInfo(new JSONObject(style.actionItem));
			// Encoded as UTF-8 because it is appended to a query string, for example "a b" becomes
			// "a+b".
			String keyword = URLEncoder.encode(layout.searchText.getText().toString(), "UTF-8");
			ActionLauncher.executeActionWithArgs((Activity) ModulePageLayout.getLayoutContext(pageLayout), action, "&KeyWord=" + keyword, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
