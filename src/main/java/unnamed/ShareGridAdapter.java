/*
 * Adapter that shows share targets as grid cells, each with an icon and a name. A cell is inflated
 * only when there is none to recycle, and its views are cached in a holder kept as the view tag;
 * later calls only rebind the image and the text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.ShareActivity;

import java.util.List;

public final class ShareGridAdapter extends BaseAdapter {

	private List items;
	private Context context;
	private LayoutInflater inflater;
	private ShareActivity activity;

	public ShareGridAdapter(ShareActivity activity,Context context, List items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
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
		ShareViewHolder holder;
		// convertView is null only when the grid has no cell to recycle; a recycled cell must
		// carry the ShareViewHolder tag set below.
		if (convertView == null) {
			holder = new ShareViewHolder(activity);
			convertView = inflater.inflate(R.layout.share_griditem,null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imgSharePic);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.txtShareName);
			convertView.setTag(holder);
		} else {
			holder = (ShareViewHolder) convertView.getTag();
		}
		// iconRes is an Integer that is unboxed here, so a null value would throw.
		holder.imageView.setImageResource(((ShareItem)items.get(position)).iconRes);
		holder.nameView.setText(((ShareItem)items.get(position)).name);

		return convertView;
	}
}
