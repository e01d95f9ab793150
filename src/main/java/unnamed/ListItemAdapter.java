/*
 * Renders the CListView's items as listitem rows. A ListTextEntry is a status row: while the view
 * is loading it shows only the loading indicator and ignores clicks, and otherwise it shows its
 * HTML text with a retry click listener. Other CategoryItems become rows with an optional icon, an
 * optional HTML title and an action button whose role depends on how many actions the item has.
 * Each non-null row is reset to listcolor1 and gets a ListTouchHighlighter.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListView;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter {

	final CListView listView;
	ArrayList items;
	private int itemLayout;
	BaseActivity activity;
	private LayoutInflater inflater;

	ListItemAdapter(CListView listView,
			BaseActivity activity) {
		this.listView = listView;
		this.items = CListView.getListItems(listView);
		this.itemLayout = R.layout.listitem;
		this.activity = activity;
		this.inflater = ((LayoutInflater) activity
				.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		// The parent is passed with attachToRoot false, so the row gets the parent's layout params
		// while the list adds it itself.
		if (convertView == null)
			itemView = this.inflater.inflate(this.itemLayout, parent,
					false);
		else
			itemView = convertView;
		CategoryItem item = (CategoryItem) this.items
				.get(position);
		// A null item returns the view as it is, which may still show an earlier row's content.
		if (item != null) {
			itemView.setOnTouchListener(new ListTouchHighlighter(this));
			// The background is set on every bind, so a recycled row does not keep a colour from
			// its earlier use.
			itemView.setBackgroundColor(itemView.getResources()
					.getColor(R.color.listcolor1));
			if ((item instanceof ListTextEntry)) {
				// The icon is hidden in both states of a status row.
				itemView.findViewById(R.id.listicon).setVisibility(View.GONE);
				if (!CListView.isLoading(this.listView)) { //如果正在加载，只显示加载状态
					TextView titleView = (TextView) itemView
							.findViewById(R.id.title);
					titleView.setVisibility(View.VISIBLE);
					titleView.setText(Html
							.fromHtml(item.cataName));
					titleView.setMinLines(2);
					itemView.findViewById(R.id.summary).setVisibility(View.GONE);
					itemView.findViewById(R.id.actionitems).setVisibility(
							View.GONE);
					itemView.setOnClickListener(new ListRetryClickListener(this));
				} else {
					itemView.findViewById(R.id.title).setVisibility(View.GONE);
					itemView.findViewById(R.id.summary).setVisibility(View.GONE);
					itemView.findViewById(R.id.actionitems).setVisibility(View.GONE);
					itemView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
					itemView.setOnClickListener(null);
				}
			} else {
				itemView.setClickable(true);
				itemView.setOnClickListener( new ListPageClickListener(this, item));
				itemView.findViewById(R.id.loading).setVisibility(View.GONE);
				ImageView iconView = (ImageView) itemView
						.findViewById(R.id.listicon);
				// An empty img string hides the icon. Otherwise the image is requested with 0 by 0
				// dimensions and the icon is given a minimum size of 60 by 60 pixels.
				if (!item.img.equals("")) {
					iconView.setVisibility(View.VISIBLE);
					iconView.setMinimumWidth(60);
					iconView.setMinimumHeight(60);
					this.activity.imageLoader.loadImage(this.activity,
							AppUtils.buildResizedImageUrl(
									this.activity, item.img, 0, 0),
							iconView, this.activity.defaultImage,
							0, 0, null, 0);
				} else {
					iconView.setVisibility(View.GONE);
				}
				TextView titleView = (TextView) itemView
						.findViewById(R.id.title);
				// An empty cataName hides the title. Otherwise the HTML title reserves at least
				// two lines of height.
				if (!item.cataName.equals("")) {
					titleView.setVisibility(View.VISIBLE);
					titleView.setText(Html
							.fromHtml(item.cataName));
					titleView.setMinLines(2);
				} else {
					titleView.setVisibility(View.GONE);
				}
				itemView.findViewById(R.id.summary).setVisibility(View.GONE);
				itemView.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
				Button actionButton = (Button) itemView
						.findViewById(R.id.actionbtn);
				// With more than one action the button reads >> and opens ListActionClickListener.
				// With exactly one it shows that action's name and is wired to
				// ListRemoveClickListener. With none it is hidden. Example: an item with two
				// actions gets a >> button.
				if (item.actionItems.size() > 1) {
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setText(">>");
					actionButton.setOnClickListener(new ListActionClickListener(
							this, item));
				} else if (item.actionItems.size() == 1) {
					actionButton.setVisibility(View.VISIBLE);
					actionButton
							.setText(((ActionInfo) item.actionItems
									.get(0)).actionName);
					actionButton.setOnClickListener(new ListRemoveClickListener(
							this, item));
				} else {
					actionButton.setVisibility(View.GONE);
				}
			}
		}
		return itemView;

	}
}
