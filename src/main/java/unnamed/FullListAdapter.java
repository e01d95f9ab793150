/*
 * Feeds the category list of a CListFullView. Each row is either a normal category, with an
 * optional icon, a title and an action button, or a ShopHeaderEntry row that acts as a
 * tap-to-load-more footer. Rows are recycled, so each branch of getView sets the visibility of the
 * children it relies on. Taps go to small listener objects, which call back into CListFullView
 * through this adapter's view and activity fields.
 */
package unnamed;

import android.content.Context;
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
import com.pelvazo.app.client1471151.view.CListFullView;

import java.util.ArrayList;

public final class FullListAdapter extends BaseAdapter {
	final CListFullView view;
	BaseActivity activity;
	ArrayList items;
	private int layoutId;
	private LayoutInflater inflater;

	FullListAdapter(CListFullView catalogList, BaseActivity activity) {
		view = catalogList;
		// Rows are read from the view's extra-items list when the adapter is built.
		// FullItemSingleActionListener removes entries from that list and then installs a new
		// adapter instead of notifying this one.
		items = CListFullView.getExtraItems(catalogList);
		layoutId = R.layout.listitemfull;
		this.activity = activity;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		View itemView = null;
		// The list's recycled row is reused when it offers one. Otherwise listitemfull is inflated
		// without attaching it, because the list adds the row itself.
		if (convertView == null)
			itemView = inflater.inflate(layoutId, parent, false);
		else
			itemView = convertView;

		CategoryItem category = (CategoryItem)items.get(position);
		if (category == null)
			return itemView;
		else {
			// Odd positions get listcolor1 and even ones listcolor2; for example, position 3 gets
			// listcolor1. FullRowTouchListener restores colours by the same rule after a press, so
			// the two rules must stay in step.
			if (position % 2 == 1)
				itemView.setBackgroundColor(itemView.getResources().getColor(R.color.listcolor1));
			else
				itemView.setBackgroundColor(itemView.getResources().getColor(R.color.listcolor2));
			// A new touch listener is made on each bind because it carries this row's position.
			itemView.setOnTouchListener(new FullRowTouchListener(this, position));
			if (category instanceof ShopHeaderEntry) {
				itemView.findViewById(R.id.listicon).setVisibility(View.GONE);
				// While the view is loading, the footer shows only its spinner and takes no
				// clicks, so a second load can't be started from it.
				if (CListFullView.isLoading(view) == false) {
					TextView title = (TextView)itemView.findViewById(R.id.title);
					title.setVisibility(View.VISIBLE);
					title.setText(Html.fromHtml(category.cataName));
					itemView.findViewById(R.id.summary).setVisibility(View.GONE);
					itemView.findViewById(R.id.actionitems).setVisibility(View.GONE);
					// Tapping the idle footer loads the next page.
					itemView.setOnClickListener(new FullAdapterRefreshListener(this));
				} else {
					itemView.findViewById(R.id.title).setVisibility(View.GONE);
					itemView.findViewById(R.id.summary).setVisibility(View.GONE);
					itemView.findViewById(R.id.actionitems).setVisibility(View.GONE);
					itemView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
					itemView.setOnClickListener(null);
				}
			} else {
				itemView.setClickable(true);
				itemView.setOnClickListener(new FullItemOpenListener(this, category));
				// The spinner is hidden because a recycled footer row may have left it visible.
				itemView.findViewById(R.id.loading).setVisibility(View.GONE);
				// An empty img string means no icon. The icon view is then hidden, so a recycled
				// row does not keep showing an old image.
				if (!category.img.equals("")) {
					ImageView icon = (ImageView)itemView.findViewById(R.id.listicon);
					icon.setVisibility(View.VISIBLE);
					activity.imageLoader.loadImage(activity, category.img, icon, activity.defaultImage, 0, 0, null, 0);
				} else
					itemView.findViewById(R.id.listicon).setVisibility(View.GONE);
				TextView title = (TextView)itemView.findViewById(R.id.title);
				title.setVisibility(View.VISIBLE);
				title.setText(Html.fromHtml(category.cataName));
				itemView.findViewById(R.id.summary).setVisibility(View.GONE);
				itemView.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
				Button actionBtn = (Button)itemView.findViewById(R.id.actionbtn);
				// With more than one action the button shows ">>" and opens a chooser. With
				// exactly one, the button is named after that action and runs it directly. With
				// none, the button is hidden.
				if (category.actionItems.size() > 1) {
					actionBtn.setVisibility(View.VISIBLE);
					actionBtn.setText(">>");
					actionBtn.setOnClickListener(new FullItemActionListener(this, category));
				} else if (category.actionItems.size() == 1) {
					actionBtn.setVisibility(View.VISIBLE);
					actionBtn.setText(((ActionInfo)category.actionItems.get(0)).actionName);
					actionBtn.setOnClickListener(new FullItemSingleActionListener(this, category));
				} else
					actionBtn.setVisibility(View.GONE);
			}
			return itemView;
		}
	}
}
