package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.component.MyGridImageView;
import com.pelvazo.app.client1471151.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
	ArrayList items;
	final CListGridView gridView;
	private BaseActivity activity;

	GridItemAdapter(CListGridView paramCListGridView,
			BaseActivity paramBaseActivity) {
		this.gridView = paramCListGridView;
		this.items = CListGridView.getAllItems(paramCListGridView);
		this.activity = paramBaseActivity;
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
	public final View getView(int position, View paramView,
			ViewGroup paramViewGroup) {
		MyGridImageView localMyGridImageView;
		if (paramView == null) {
			CategoryItem localCategoryItem = (CategoryItem) this.items
					.get(position);
			if (localCategoryItem == null)
				return null;
			localMyGridImageView = new MyGridImageView(this.activity, true);
			localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemWidth(gridView), CListGridView.getItemWidth(gridView)));
			localMyGridImageView.setAdjustViewBounds(false);
			localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			localMyGridImageView = (MyGridImageView) paramView;
		}
		CategoryItem localCategoryItem = (CategoryItem) this.items
				.get(position);
		String strUrl = AppUtils.buildImageUrl(this.activity,
				localCategoryItem.imgUrl, CListGridView.getItemWidth(gridView));

		this.activity.imageLoader.loadImage(this.activity, strUrl, localMyGridImageView,
				this.activity.defaultImage, 0, 0, null, 0);

		localMyGridImageView.setClickable(true);
		localMyGridImageView.setOnClickListener(new GridItemClickListener(this,
				localCategoryItem));
		return localMyGridImageView;
	}
}
