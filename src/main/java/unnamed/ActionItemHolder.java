package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Links a form item to its row view and list position; items is not set by the constructor.
 */
public final class ActionItemHolder {
	public ArrayList items;
	public FormItem item;
	public int position;
	public View view;

	public ActionItemHolder(FormItem item, View view,
			int position) {
		this.item = item;
		this.view = view;
		this.position = position;
	}
}
