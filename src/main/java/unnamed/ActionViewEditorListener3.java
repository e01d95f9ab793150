/*
 * Editor-action listener that ignores the ActionView it is given and returns false, so the
 * TextView keeps its default handling of every editor action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.pelvazo.app.client1471151.view.ActionView;

/**
 * 编辑器动作监听器
 */
public final class ActionViewEditorListener3 implements TextView.OnEditorActionListener
{
	public ActionViewEditorListener3(ActionView actionView) {}
	
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		return false;
	}
}
