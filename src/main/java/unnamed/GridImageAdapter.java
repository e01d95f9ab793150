package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.component.MyGridImageView;
import com.pelvazo.app.client1471151.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {

	ArrayList items;
	BaseActivity activity;
	private CListGridView gridView;

	GridImageAdapter(CListGridView paramCListGridView,
			BaseActivity paramBaseActivity) {
		this.gridView = paramCListGridView;
		this.items = CListGridView.getDataList(paramCListGridView);
		this.activity = paramBaseActivity;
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
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		NewsItem localNewsItem = (NewsItem) this.items.get(paramInt);
		MyGridImageView localMyGridImageView;
		if (paramView == null) {
			if (localNewsItem == null) {
				return null;
			}
			localMyGridImageView = new MyGridImageView(this.activity, true);
			localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getItemWidth(this.gridView), CListGridView
							.getItemWidth(this.gridView) ));
			localMyGridImageView.setAdjustViewBounds(false);
		} else {
			localMyGridImageView = (MyGridImageView) paramView;
		}

		String strUrl = AppUtils.buildResizedImageUrl(this.activity,
				localNewsItem.imgUrl,
				CListGridView.getItemWidth(this.gridView),
				CListGridView.getItemWidth(this.gridView));

		this.activity.imageLoader.loadImage(this.activity, strUrl, localMyGridImageView,
				this.activity.defaultImage, 0, 0, null, 0);

		localMyGridImageView.setClickable(true);
		localMyGridImageView.setOnClickListener(new GridImageClickListener(
				this, localNewsItem));
		return localMyGridImageView;
	}
}
