/*
 * Backs the detail page's list with rows built from a list of Tweet objects. A normal tweet is
 * drawn as a row with avatar, nick and rich text, and any part that is empty is hidden. Its views
 * are cached in a CommentViewHolder that is stored as the row's tag. A SeeMoreItem is drawn as a
 * see-more row, and tapping it starts a reload. The list is the caller's own object, not a copy,
 * so other classes append to it directly and then call setAdapter or notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseAdapter {
	
	final WeiboDetailPageView pageView;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Raw list that mixes Tweet and SeeMoreItem entries; getView casts every element to Tweet.
	 */
	ArrayList items;
	
	public CommentListAdapter(WeiboDetailPageView view, BaseActivity activity, ArrayList items) {
		pageView = view;
		this.activity = activity;
		// This string is the layout inflater service name, the same value as
		// Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
		this.items = items;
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
		// Every row reports id 0, so ids can't tell rows apart.
		return 0;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View returnValue;
		Tweet item = (Tweet)this.items.get(position);
		// A null entry hands back the recycled view untouched.
		if (item == null) {
			returnValue = convertView;
		} else if (item.extra.equals("")) {
			CommentViewHolder holder;
			// Only a view tagged with a CommentViewHolder is reused. See-more rows never get a
			// tag, so they are never recycled as tweet rows.
			if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CommentViewHolder))) {
				holder = new CommentViewHolder(this);
				returnValue = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
				holder.avatar = (ImageView)returnValue.findViewById(R.id.avatar);
				holder.name = (TextView)returnValue.findViewById(R.id.name);
				holder.content = (TextView)returnValue.findViewById(R.id.content);
				// The shared layout also holds the see-more text, and it stays hidden on tweet
				// rows.
				returnValue.findViewById(R.id.more).setVisibility(View.GONE);
				returnValue.setTag(holder);
			} else {
				holder = (CommentViewHolder)convertView.getTag();
				returnValue = convertView;
			}
			if (!item.author.profileImage.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				// The avatar is requested as a square whose side is 32 dp converted to pixels,
				// used for both width and height.
				int avatarSize = DensityUtil.dipToPx(this.activity, 32.0F);
				activity.imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, item.author.profileImage, avatarSize, avatarSize), holder.avatar, this.activity.defaultImage, 0, 0, null, 0);
				// Listeners are set again on each bind, so a recycled row opens the author of the
				// current item and not of the previous one.
				holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, item));
			} else {
				holder.avatar.setVisibility(View.GONE);
			}
			if (!item.author.nick.equals("")) {
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(item.author.nick);
				holder.name.setOnClickListener(new CommentNameClickListener(this, item));
			} else {
				holder.name.setVisibility(View.GONE);
			}
			// Null or empty contents hide the text view, so a recycled row does not keep showing
			// old text.
			if ((item.contents == null) || (item.contents.size() == 0)) {
				holder.content.setVisibility(View.GONE);
			} else {
				holder.content.setVisibility(View.VISIBLE);
				WeiboDetailPageView.setRichText(this.pageView, item.contents, holder.content);
			}
		} else {
			if ((item instanceof SeeMoreItem)) {
				// See-more rows are inflated anew on every call and never tagged, so the reuse
				// check above rejects them.
				returnValue = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
				TextView more = (TextView)returnValue.findViewById(R.id.more);
				more.setTextColor(this.pageView.getResources().getColor(R.color.listsummarycolor));
				more.setVisibility(View.VISIBLE);
				returnValue.findViewById(R.id.avatar).setVisibility(View.GONE);
				returnValue.findViewById(R.id.name).setVisibility(View.GONE);
				returnValue.findViewById(R.id.content).setVisibility(View.GONE);
				more.setText(item.extra);
				// A tap anywhere on the row starts loading the next page.
				returnValue.setOnClickListener(new LoadMoreClickListener(this));
			} else {
				returnValue = convertView;
			}
		}
		return returnValue;
	}
}
