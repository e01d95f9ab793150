package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.ImageViewerActivity;
import com.pelvazo.app.client1471151.R;

/**
 * 图片浏览器的菜单：保存图片
 */
public final class MenuBarAdapter extends BaseAdapter {
	final ImageViewerActivity activity;
	private LayoutInflater inflater;

	public MenuBarAdapter(ImageViewerActivity activity) {
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		// Exactly one entry, the save-image item; getItem has no data for it.
		return 1;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Icon and label are set only when inflating, since the single row never changes.
		if (view == null) {
			ImageViewHolder holder = new ImageViewHolder(this);
			// Inflated without a parent, so the root's layout params from the file are not
			// applied.
			view = inflater.inflate(R.layout.menubar_item, null);
			holder.image = (ImageView) view.findViewById(R.id.icon);
			holder.text = (TextView) view.findViewById(R.id.name);
			holder.image.setBackgroundResource(R.drawable.button_icon_save);
			holder.text.setText(R.string.downloadimage);
			view.setTag(holder);
		}
		// The click listener is set on every call, recycled or not.
		view.setOnClickListener(new ImageSaveClickListener(this));
		return view;
	}
}
