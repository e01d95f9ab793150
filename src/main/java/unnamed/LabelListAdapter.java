package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListGalleryView;

import java.util.ArrayList;

public final class LabelListAdapter extends BaseAdapter {
	private ArrayList items;
	private LayoutInflater inflater;
	final CListGalleryView view;

	public LabelListAdapter(CListGalleryView view, ArrayList items) {
		this.view = view;
		this.items = items;
		// The inflater is fetched once, from the activity's "layout_inflater" system service.
		this.inflater = ((LayoutInflater) CListGalleryView.getActivity(
				this.view).getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View itemView = null;
		ActionInfo actionItem = (ActionInfo) this.items.get(position);
		// A null entry returns whatever view was passed in, possibly null, without binding it.
		if (actionItem == null)
			return convertView;

		LabelViewHolder holder = null;
		// A recycled view without a holder tag is treated like a missing one, and a fresh row is
		// inflated.
		if ((convertView == null)
				|| (convertView.getTag() == null)) {
			holder = new LabelViewHolder(this);
			itemView = inflater.inflate(R.layout.labelitem, null);
			holder.textView = ((TextView) itemView
					.findViewById(R.id.text));
			holder.arrow = ((ImageView) itemView
					.findViewById(R.id.arrow));
			itemView.setTag(holder);
		} else {
			holder = (LabelViewHolder) convertView.getTag();
			itemView = convertView;
		}
		if (CListGalleryView.getSelectedLabel(this.view) == position)
			holder.textView.setTextColor(this.view
					.getResources().getColor(R.color.CustomListColor3));
		else
			holder.textView.setTextColor(this.view
					.getResources().getColor(R.color.CustomListColor2));

		// Category 10 shows the up arrow and 11 the down arrow; any other code clears the image,
		// so a recycled row keeps no old arrow.
		if (actionItem.category == 10) {
			holder.arrow
					.setImageResource(R.drawable.arrow_label_up);
		} else if (actionItem.category == 11) {
			holder.arrow
					.setImageResource(R.drawable.arrow_label_down);
		} else {
			holder.arrow.setImageDrawable(null);
		}
		holder.textView.setText(actionItem.actionName);
		holder.textView.setOnClickListener(new LabelClickListener(
				this, actionItem));
		return itemView;
	}
}
