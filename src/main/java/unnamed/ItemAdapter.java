package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 目录表格/列表的适配器：把每项Map中fields各键的值显示到columns各视图（文字或Bitmap图标）.
 */
public final class ItemAdapter extends BaseAdapter implements Filterable {

	/**
	 * Package-visible fields; getCount and getView read only items.
	 */
	List items;
	ArrayList allItems;
	String[] fields;
	int[] columns;
	private int resource;
	private LayoutInflater inflater;
	private SearchFilter filter;

	public ItemAdapter(Context context, List items, int resource, String[] fields, int[] columns) {
		this.items = items;
		this.resource = resource;
		this.fields = fields;
		this.columns = columns;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are refilled in full below; only new rows are inflated.
		View view = convertView != null ? convertView : inflater.inflate(resource, parent, false);
		Map item = (Map) items.get(position);
		// fields[i] feeds columns[i], so fields must be at least as long as columns.
		for (int i = 0; i < columns.length; i++) {
			View v = view.findViewById(columns[i]);
			Object data = item.get(fields[i]);
			// Null data clears the text; an image column with null or another type keeps whatever
			// a recycled row showed.
			if (v instanceof TextView) {
				((TextView) v).setText(data == null ? "" : data.toString());
			} else if (v instanceof ImageView) {
				if (data instanceof Bitmap)
					((ImageView) v).setImageBitmap((Bitmap) data);
				else if (data instanceof Integer)
					((ImageView) v).setImageResource((Integer) data);
			}
		}
		return view;
	}

	public final Filter getFilter() {
		// Created on first use and reused afterwards.
		if (filter == null)
			filter = new SearchFilter(this, (byte) 0);
		return filter;
	}
}
