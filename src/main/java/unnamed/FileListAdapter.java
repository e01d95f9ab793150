/*
 * List adapter for the file browser. It builds each row's icon, title and summary line, alternates
 * two background colours, and attaches touch and click listeners. Row 0 is a "previous" entry
 * leading up a level. Other rows read their path from the activity's file list at the same
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.FileListActivity;
import com.pelvazo.app.client1471151.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	/**
	 * Holds String entries; a null entry leaves a recycled row unchanged.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so the click listeners can reach the activity through the adapter.
	 */
	final FileListActivity activity;
	private int itemLayout;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.itemLayout = R.layout.listitem;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		// A recycled row is reused as-is, so every visible field below is set again on each call.
		if (itemView == null) {
			itemView = inflater.inflate(itemLayout, parent, false);
		}
		String item = (String) items.get(position);
		if (item != null) {
			// Odd positions take listcolor1 and even positions take listcolor2; ItemTouchListener
			// restores the same colour after a press.
			if (position % 2 == 1) {
				itemView.setBackgroundColor(itemView.getResources().getColor(R.color.listcolor1));
			} else {
				itemView.setBackgroundColor(itemView.getResources().getColor(R.color.listcolor2));
			}
			// A new touch listener is attached on every bind, so a recycled row always carries its
			// current position.
			itemView.setOnTouchListener(new ItemTouchListener(this,position));
			TextView txtTitle = (TextView) itemView.findViewById(R.id.title);
			txtTitle.setVisibility(View.VISIBLE);
			// The first row leads back to the parent directory
			if (position > 0) {
				// The path comes from the activity's file list rather than from items, so both
				// lists must share the same order.
				File file = new File((String) FileListActivity.getFileList(activity).get(position));
				if (file.isDirectory()) {
					((ImageView) itemView.findViewById(R.id.listicon)).setImageDrawable(itemView
							.getResources().getDrawable(R.drawable.icon_dir));
					// Directories show no summary; the line is hidden again because the row may be
					// recycled from a file row.
					itemView.findViewById(R.id.summary).setVisibility(View.GONE);
				} else {
					((ImageView) itemView.findViewById(R.id.listicon)).setImageDrawable(itemView
							.getResources().getDrawable(R.drawable.icon_file));
					TextView txtSum = (TextView) itemView.findViewById(R.id.summary);
					Date date = new Date(file.lastModified());
					// Calendar.MONTH counts from 0, so 1 is added below. The fields format as
					// four-digit year, two-digit month and day, then hour:minute.
					Calendar cal = Calendar.getInstance();
					cal.setTime(date);
					String modifiedTime = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", cal
							.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal
							.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal
							.get(Calendar.MINUTE));
					long length = file.length();
					StringBuilder txt = new StringBuilder();
					txt.append(modifiedTime);
					txt.append("    ");
					// Sizes below 1024 are shown in bytes, then whole KB, then whole MB, rounding
					// down by integer division: 1536 shows as 1KB, and 3,000,000 shows as 2MB,
					// since 3,000,000/1024 is 2929 and 2929/1024 is 2.
					if (length < 1024) {
						txt.append(String.format("%d字节", length));
					} else if (length >= 1024 && length < 1048576) {
						txt.append(String.format("%dKB", length / 1024));
					} else if (length >= 1048576) {
						txt.append(String.format("%dMB", length / 1024 / 1024));
					}
					txtSum.setText(txt.toString());
					txtSum.setVisibility(View.VISIBLE);
				}
				txtTitle.setText(file.getName());
			} else {
				((ImageView) itemView.findViewById(R.id.listicon)).setImageDrawable(itemView
						.getResources().getDrawable(R.drawable.icon_dirback));
				txtTitle.setText(R.string.prev);
				itemView.findViewById(R.id.summary).setVisibility(View.GONE);
			}
			// Two minimum lines keep folder, file and back rows the same height.
			txtTitle.setMinLines(2);
			itemView.findViewById(R.id.actionitems).setVisibility(View.GONE);
			// Each bind installs a fresh click listener, which carries this row's position.
			itemView.setOnClickListener(new ItemClickListener2(this, position));
		}
		return itemView;
	}

}
