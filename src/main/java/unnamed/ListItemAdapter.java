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

	ListItemAdapter(CListView paramCListView,
			BaseActivity paramBaseActivity) {
		this.listView = paramCListView;
		this.items = CListView.getListItems(paramCListView);
		this.itemLayout = R.layout.listitem;
		this.activity = paramBaseActivity;
		this.inflater = ((LayoutInflater) paramBaseActivity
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
		View localTextView;
		if (convertView == null)
			localTextView = this.inflater.inflate(this.itemLayout, parent,
					false);
		else
			localTextView = convertView;
		CategoryItem localCategoryItem = (CategoryItem) this.items
				.get(position);
		if (localCategoryItem != null) {
			localTextView.setOnTouchListener(new ListTouchHighlighter(this));
			localTextView.setBackgroundColor(localTextView.getResources()
					.getColor(R.color.listcolor1));
			if ((localCategoryItem instanceof ListTextEntry)) {
				localTextView.findViewById(R.id.listicon).setVisibility(8);
				if (!CListView.isLoading(this.listView)) { //如果正在加载，只显示加载状态
					TextView localTextView1 = (TextView) localTextView
							.findViewById(R.id.title);
					localTextView1.setVisibility(0);
					localTextView1.setText(Html
							.fromHtml(localCategoryItem.cataName));
					localTextView1.setMinLines(2);
					localTextView.findViewById(R.id.summary).setVisibility(8);
					localTextView.findViewById(R.id.actionitems).setVisibility(
							8);
					localTextView.setOnClickListener(new ListRetryClickListener(this));
				} else {
					localTextView.findViewById(R.id.title).setVisibility(8);
					localTextView.findViewById(R.id.summary).setVisibility(8);
					localTextView.findViewById(R.id.actionitems).setVisibility(8);
					localTextView.findViewById(R.id.loading).setVisibility(0);
					localTextView.setOnClickListener(null);
				}
			} else {
				localTextView.setClickable(true);
				localTextView.setOnClickListener( new ListPageClickListener(this, localCategoryItem));
				localTextView.findViewById(R.id.loading).setVisibility(8);
				ImageView localImageView = (ImageView) localTextView
						.findViewById(R.id.listicon);
				if (!localCategoryItem.img.equals("")) {
					localImageView.setVisibility(0);
					localImageView.setMinimumWidth(60);
					localImageView.setMinimumHeight(60);
					this.activity.imageLoader.loadImage(this.activity,
							AppUtils.buildResizedImageUrl(
									this.activity, localCategoryItem.img, 0, 0),
							localImageView, this.activity.defaultImage,
							0, 0, null, 0);
				} else {
					localImageView.setVisibility(8);
				}
				TextView localTextView2 = (TextView) localTextView
						.findViewById(R.id.title);
				if (!localCategoryItem.cataName.equals("")) {
					localTextView2.setVisibility(0);
					localTextView2.setText(Html
							.fromHtml(localCategoryItem.cataName));
					localTextView2.setMinLines(2);
				} else {
					localTextView2.setVisibility(8);
				}
				localTextView.findViewById(R.id.summary).setVisibility(8);
				localTextView.findViewById(R.id.actionitems).setVisibility(0);
				Button localButton = (Button) localTextView
						.findViewById(R.id.actionbtn);
				if (localCategoryItem.actionItems.size() > 1) {
					localButton.setVisibility(0);
					localButton.setText(">>");
					localButton.setOnClickListener(new ListActionClickListener(
							this, localCategoryItem));
				} else if (localCategoryItem.actionItems.size() == 1) {
					localButton.setVisibility(0);
					localButton
							.setText(((ActionInfo) localCategoryItem.actionItems
									.get(0)).actionName);
					localButton.setOnClickListener(new ListRemoveClickListener(
							this, localCategoryItem));
				} else {
					localButton.setVisibility(8);
				}
			}
		}
		return localTextView;

	}
}
