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

public final class MixedListAdapter extends BaseAdapter {
  final CListView listView;
  ArrayList items;
  BaseActivity activity;
  private LayoutInflater inflater;

  MixedListAdapter(CListView paramCListView, BaseActivity paramBaseActivity) {
    this.listView = paramCListView;
    this.items = CListView.getCatalogItems(paramCListView);
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int paramInt) {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt) {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    NewsItem localNewsItem = (NewsItem)this.items.get(paramInt);
    View localView;
    if (localNewsItem == null) {
      localView = paramView;
    }
    else {
      // set once a card layout has been filled; otherwise the plain list item is used
      boolean bool = false;
      if (((CListView.getCatalogId(this.listView) == 5) || (CListView.getCatalogId(this.listView) == 0)) && (localNewsItem.cardObject != null) && (localNewsItem.cardObject.cType != 0) && ((localNewsItem.cardObject.cType != 10) || (!this.activity.getString(R.string.showMap).equals("0")))) {
        switch (localNewsItem.cardObject.cType) {
        case 1: {
          ShopViewHolder localShopViewHolder;
          if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ShopViewHolder))) {
            localShopViewHolder = (ShopViewHolder)paramView.getTag();
            localView = paramView;
          }
          else {
            localShopViewHolder = new ShopViewHolder(this, (byte)0);
            if (CListView.getCatalogId(this.listView) == 5)
              localView = this.inflater.inflate(R.layout.listitem_shop_b, null);
            else
              localView = this.inflater.inflate(R.layout.listitem_shop_s, null);
            localShopViewHolder.icon = ((ImageView)localView.findViewById(R.id.listicon));
            localShopViewHolder.title = ((TextView)localView.findViewById(R.id.title));
            localShopViewHolder.originalPrice = ((TextView)localView.findViewById(R.id.OriginalPrice));
            localShopViewHolder.promotionPrice = ((TextView)localView.findViewById(R.id.PromotionPrice));
            localShopViewHolder.dealNumber = ((TextView)localView.findViewById(R.id.DealNumber));
            localShopViewHolder.source = ((ImageView)localView.findViewById(R.id.Source));
            localShopViewHolder.status = ((TextView)localView.findViewById(R.id.Status));
            localView.setTag(localShopViewHolder);
          }
          if (!localNewsItem.cardObject.taobaoListItem.picture.equals(""))
          {
            localShopViewHolder.icon.setVisibility(0);
            int imageSize;
            if (CListView.getCatalogId(this.listView) == 5)
              imageSize = DensityUtil.dipToPx(this.activity, 95.0F);
            else
              imageSize = DensityUtil.dipToPx(this.activity, 50.0F);
            this.activity.imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, localNewsItem.cardObject.taobaoListItem.picture, imageSize, imageSize), localShopViewHolder.icon, this.activity.defaultImage, 0, 0, null, 0);
          }
          else
          {
            localShopViewHolder.icon.setVisibility(8);
          }
          if (!localNewsItem.cardObject.taobaoListItem.name.equals(""))
          {
            localShopViewHolder.title.setVisibility(0);
            localShopViewHolder.title.setText(Html.fromHtml(localNewsItem.cardObject.taobaoListItem.name));
          }
          else
          {
            localShopViewHolder.title.setVisibility(8);
          }
          if (!localNewsItem.cardObject.taobaoListItem.promotionPrice.equals("0"))
          {
            localShopViewHolder.promotionPrice.setVisibility(0);
            localShopViewHolder.promotionPrice.setText(this.activity.getString(R.string.yuan) + localNewsItem.cardObject.taobaoListItem.promotionPrice);
          }
          else
          {
            localShopViewHolder.promotionPrice.setVisibility(8);
          }
          if ((!localNewsItem.cardObject.taobaoListItem.originalPrice.equals("0")) && (!localNewsItem.cardObject.taobaoListItem.originalPrice.equals("")))
          {
            localShopViewHolder.originalPrice.setVisibility(0);
            localShopViewHolder.originalPrice.setText(this.activity.getString(R.string.yuan) + localNewsItem.cardObject.taobaoListItem.originalPrice);
            localShopViewHolder.originalPrice.getPaint().setFlags(16);
          }
          else
          {
            localShopViewHolder.originalPrice.setVisibility(8);
          }
          localShopViewHolder.dealNumber.setVisibility(0);
          localShopViewHolder.dealNumber.setText(this.activity.getString(R.string.recentlytraded) + localNewsItem.cardObject.taobaoListItem.dealNumber + this.activity.getString(R.string.orders));
          if (localNewsItem.cardObject.taobaoListItem.promotionType != 0)
            switch (localNewsItem.cardObject.taobaoListItem.promotionType) {
            case 1:
              localShopViewHolder.backgroundColor = -7500403;
              break;
            case 2:
              localShopViewHolder.backgroundColor = -11499221;
              break;
            case 3:
              localShopViewHolder.backgroundColor = -48636;
              break;
            case 4:
              localShopViewHolder.backgroundColor = -15424599;
              break;
            default:
              localShopViewHolder.backgroundColor = -48636;
              break;
            }
          else
            localShopViewHolder.backgroundColor = 0;
          if (!localNewsItem.cardObject.taobaoListItem.status.equals(""))
          {
            localShopViewHolder.status.setVisibility(0);
            localShopViewHolder.status.setBackgroundColor(localShopViewHolder.backgroundColor);
            localShopViewHolder.status.setText(localNewsItem.cardObject.taobaoListItem.status);
          }
          else
          {
            localShopViewHolder.status.setVisibility(8);
          }
          if (!localNewsItem.cardObject.taobaoListItem.source.equals(""))
          {
            localShopViewHolder.source.setVisibility(0);
            int resId = DensityUtil.getResourceId(this.activity, localNewsItem.cardObject.taobaoListItem.source);
            if (resId == 0)
              this.activity.imageLoader.loadImage(this.activity, localNewsItem.cardObject.taobaoListItem.source, localShopViewHolder.source, this.activity.defaultImage, localShopViewHolder.source.getWidth(), localShopViewHolder.source.getHeight(), "png", 1);
            else
              localShopViewHolder.source.setImageDrawable(this.listView.getResources().getDrawable(resId));
          }
          else
          {
            localShopViewHolder.source.setVisibility(8);
          }
          bool = true;
          break;
        }
        case 2:
          localView = paramView;
          break;
        case 3: {
          ForumViewHolder localForumViewHolder;
          if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ForumViewHolder))) {
            localForumViewHolder = (ForumViewHolder)paramView.getTag();
            localView = paramView;
          }
          else {
            localForumViewHolder = new ForumViewHolder(this, (byte)0);
            localView = this.inflater.inflate(R.layout.listitem_forum, null);
            localForumViewHolder.title = ((TextView)localView.findViewById(R.id.title));
            localForumViewHolder.creator = ((TextView)localView.findViewById(R.id.Creator));
            localForumViewHolder.createTime = ((TextView)localView.findViewById(R.id.CreateTime));
            localForumViewHolder.pageView = ((TextView)localView.findViewById(R.id.PageView));
            localForumViewHolder.replyNumber = ((TextView)localView.findViewById(R.id.ReplyNumber));
            localView.setTag(localForumViewHolder);
          }
          if (!localNewsItem.cardObject.forumPostListItem.creator.equals(""))
          {
            localForumViewHolder.creator.setVisibility(0);
            localForumViewHolder.creator.setText(Html.fromHtml(localNewsItem.cardObject.forumPostListItem.creator));
          }
          else
          {
            localForumViewHolder.creator.setVisibility(8);
          }
          if (!localNewsItem.cardObject.forumPostListItem.createTime.equals(""))
          {
            localForumViewHolder.createTime.setVisibility(0);
            localForumViewHolder.createTime.setText(localNewsItem.cardObject.forumPostListItem.createTime);
          }
          else
          {
            localForumViewHolder.createTime.setVisibility(8);
          }
          if (!localNewsItem.cardObject.forumPostListItem.title.equals(""))
          {
            localForumViewHolder.title.setVisibility(0);
            localForumViewHolder.title.setText(Html.fromHtml(localNewsItem.cardObject.forumPostListItem.title));
          }
          else
          {
            localForumViewHolder.title.setVisibility(8);
          }
          localForumViewHolder.pageView.setText(this.activity.getString(R.string.chack) + localNewsItem.cardObject.forumPostListItem.pageView);
          localForumViewHolder.replyNumber.setText(this.activity.getString(R.string.comment) + localNewsItem.cardObject.forumPostListItem.replyNumber);
          bool = true;
          break;
        }
        case 4: {
          InfoViewHolder localInfoViewHolder;
          if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof InfoViewHolder))) {
            localInfoViewHolder = (InfoViewHolder)paramView.getTag();
            localView = paramView;
          }
          else {
            localInfoViewHolder = new InfoViewHolder(this, (byte)0);
            localView = this.inflater.inflate(R.layout.listitem_info, null);
            localInfoViewHolder.title = ((TextView)localView.findViewById(R.id.title));
            localInfoViewHolder.summary = ((TextView)localView.findViewById(R.id.summary));
            localInfoViewHolder.createTime = ((TextView)localView.findViewById(R.id.CreateTime));
            localView.setTag(localInfoViewHolder);
          }
          if (!localNewsItem.cardObject.infoListItem.addDate.equals(""))
          {
            localInfoViewHolder.createTime.setVisibility(0);
            localInfoViewHolder.createTime.setText(localNewsItem.cardObject.infoListItem.addDate);
          }
          else
          {
            localInfoViewHolder.createTime.setVisibility(8);
          }
          if (!localNewsItem.cardObject.infoListItem.title.equals(""))
          {
            localInfoViewHolder.title.setVisibility(0);
            localInfoViewHolder.title.setText(Html.fromHtml(localNewsItem.cardObject.infoListItem.title));
          }
          else
          {
            localInfoViewHolder.title.setVisibility(8);
          }
          if (!localNewsItem.cardObject.infoListItem.summary.equals(""))
          {
            localInfoViewHolder.summary.setVisibility(0);
            localInfoViewHolder.summary.setText(Html.fromHtml(localNewsItem.cardObject.infoListItem.summary));
          }
          else
          {
            localInfoViewHolder.summary.setVisibility(8);
          }
          bool = true;
          break;
        }
        default:
          localView = paramView;
          break;
        }
      }
      else {
        localView = paramView;
      }
      if (!bool) {
        AppUtils.printDebug("普通列表 view new");
        NormalViewHolder localNormalViewHolder;
        if ((localView != null) && (localView.getTag() != null) && ((localView.getTag() instanceof NormalViewHolder))) {
          localNormalViewHolder = (NormalViewHolder)localView.getTag();
        }
        else
        {
          localView = this.inflater.inflate(R.layout.listitem, null);
          localNormalViewHolder = new NormalViewHolder(this, (byte)0);
          localNormalViewHolder.title = ((TextView)localView.findViewById(R.id.title));
          localNormalViewHolder.icon = ((ImageView)localView.findViewById(R.id.listicon));
          localNormalViewHolder.addDate = ((TextView)localView.findViewById(R.id.adddate));
          localNormalViewHolder.actionButton = ((Button)localView.findViewById(R.id.actionbtn));
          localNormalViewHolder.summary = ((TextView)localView.findViewById(R.id.summary));
          localNormalViewHolder.icon.getLayoutParams().width = -2;
          localNormalViewHolder.icon.getLayoutParams().height = -2;
          localView.setTag(localNormalViewHolder);
        }
        localView.findViewById(R.id.loading).setVisibility(8);
        if (!localNewsItem.img.equals(""))
        {
          localNormalViewHolder.icon.setVisibility(0);
          this.activity.imageLoader.loadImage(this.activity, localNewsItem.img, localNormalViewHolder.icon, this.activity.defaultImage, 0, 0, null, 0);
        }
        else
        {
          localNormalViewHolder.icon.setVisibility(8);
        }
        if (!localNewsItem.title.equals(""))
        {
          localNormalViewHolder.title.setVisibility(0);
          localNormalViewHolder.title.setText(Html.fromHtml(localNewsItem.title));
        }
        else
        {
          localNormalViewHolder.title.setVisibility(8);
        }
        if ((localNewsItem.summary != null) && (!localNewsItem.summary.equals("")))
        {
          localNormalViewHolder.summary.setText(Html.fromHtml(localNewsItem.summary));
          localNormalViewHolder.summary.setVisibility(0);
        }
        else
        {
          localNormalViewHolder.summary.setVisibility(8);
        }
        if ((localNewsItem.addDate != null) && (!localNewsItem.addDate.equals("")))
        {
          localNormalViewHolder.addDate.setText(Html.fromHtml(localNewsItem.addDate));
          localNormalViewHolder.addDate.setVisibility(0);
        }
        else
        {
          localNormalViewHolder.addDate.setVisibility(8);
        }
        // count the actions that are not the default click action
        int i = 0;
        for (int j = 0; j < localNewsItem.actionItems.size(); j++) {
          if (!((ActionInfo)localNewsItem.actionItems.get(j)).defaultAction)
            i++;
        }
        if (i > 1) {
          localNormalViewHolder.actionButton.setVisibility(0);
          localNormalViewHolder.actionButton.setText(">>");
          localNormalViewHolder.actionButton.setOnClickListener(new MoreClickListener(this, localNewsItem));
        }
        else if (i == 1) {
          for (int k = 0; k < localNewsItem.actionItems.size(); k++) {
            if (!((ActionInfo)localNewsItem.actionItems.get(k)).defaultAction) {
              localNormalViewHolder.actionButton.setVisibility(0);
              localNormalViewHolder.actionButton.setText(((ActionInfo)localNewsItem.actionItems.get(k)).actionName);
              ActionInfo localActionInfo = (ActionInfo)localNewsItem.actionItems.get(k);
              localNormalViewHolder.actionButton.setOnClickListener(new ActionClickListener(this, localActionInfo, localNewsItem));
              break;
            }
          }
        }
        else {
          localNormalViewHolder.actionButton.setVisibility(8);
        }
      }
      localView.setClickable(true);
      localView.setOnTouchListener(new TouchHighlightListener2(this));
      localView.setBackgroundColor(localView.getResources().getColor(R.color.listcolor1));
      localView.setOnClickListener(new ContentClickListener(this, localNewsItem));
    }
    return localView;
  }
}
