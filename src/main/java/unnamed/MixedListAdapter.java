/*
 * Renders the CListView's catalog items as list rows. Each getView call picks a layout: for
 * catalog ids 5 and 0, items whose card object has type 1, 3 or 4 get a shop, forum or info card;
 * everything else falls back to the plain row with icon, title, summary, date and an action
 * button. Each layout keeps its views in a holder stored as the view tag, and a recycled view is
 * reused only when its tag holds the matching holder type. Every row built for a non-null item
 * gets a touch highlight listener and a click listener that runs the item's action.
 */
package unnamed;

import android.graphics.Paint;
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
  /**
   * The list that getCount and getView read; ListViewUpdater reassigns it to the catalog items
   * before calling notifyDataSetChanged.
   */
  ArrayList items;
  BaseActivity activity;
  private LayoutInflater inflater;

  MixedListAdapter(CListView listView, BaseActivity activity) {
    this.listView = listView;
    this.items = CListView.getCatalogItems(listView);
    this.activity = activity;
    // layout_inflater is the system service name for LayoutInflater; one inflater serves every
    // row.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int position) {
    return this.items.get(position);
  }

  /**
   * Row ids are just positions, so ids shift when an item is removed.
   */
  public final long getItemId(int position) {
    return position;
  }

  /**
   * Called by the list for each visible row; convertView is an earlier row view that may be
   * reused, or null.
   */
  public final View getView(int position, View convertView, ViewGroup parent) {
    NewsItem item = (NewsItem)this.items.get(position);
    View view;
    // A null entry returns the recycled view unchanged, which may itself be null.
    if (item == null) {
      view = convertView;
    }
    else {
      // set once a card layout has been filled; otherwise the plain list item is used
      boolean cardViewBuilt = false;
      // Cards are used only in catalogs 5 and 0, for a card object with a nonzero type; type 10 is
      // further excluded when the showMap string is "0". Example: catalog 3 with cType 1 still
      // gets a plain row.
      if (((CListView.getCatalogId(this.listView) == 5) || (CListView.getCatalogId(this.listView) == 0)) && (item.cardObject != null) && (item.cardObject.cType != 0) && ((item.cardObject.cType != 10) || (!this.activity.getString(R.string.showMap).equals("0")))) {
        // Types 2, 10 and any other unlisted type build no card, leaving cardViewBuilt false so
        // the plain row is made below.
        switch (item.cardObject.cType) {
        case 1: {
          ShopViewHolder shopHolder;
          // A recycled view is reused only if it was built as a shop card; otherwise a fresh one
          // is inflated.
          if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ShopViewHolder))) {
            shopHolder = (ShopViewHolder)convertView.getTag();
            view = convertView;
          }
          else {
            shopHolder = new ShopViewHolder(this, (byte)0);
            // Catalog 5 inflates listitem_shop_b and catalog 0 listitem_shop_s; the image size
            // below follows the same split.
            if (CListView.getCatalogId(this.listView) == 5)
              view = this.inflater.inflate(R.layout.listitem_shop_b, null);
            else
              view = this.inflater.inflate(R.layout.listitem_shop_s, null);
            shopHolder.icon = ((ImageView)view.findViewById(R.id.listicon));
            shopHolder.title = ((TextView)view.findViewById(R.id.title));
            shopHolder.originalPrice = ((TextView)view.findViewById(R.id.OriginalPrice));
            shopHolder.promotionPrice = ((TextView)view.findViewById(R.id.PromotionPrice));
            shopHolder.dealNumber = ((TextView)view.findViewById(R.id.DealNumber));
            shopHolder.source = ((ImageView)view.findViewById(R.id.Source));
            shopHolder.status = ((TextView)view.findViewById(R.id.Status));
            view.setTag(shopHolder);
          }
          // Empty fields hide their view instead of showing blank space; each branch sets
          // visibility both ways because the view may be recycled from another item.
          if (!item.cardObject.taobaoListItem.picture.equals(""))
          {
            shopHolder.icon.setVisibility(View.VISIBLE);
            int imageSize;
            if (CListView.getCatalogId(this.listView) == 5)
              imageSize = DensityUtil.dipToPx(this.activity, 95.0F);
            else
              imageSize = DensityUtil.dipToPx(this.activity, 50.0F);
            this.activity.imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, item.cardObject.taobaoListItem.picture, imageSize, imageSize), shopHolder.icon, this.activity.defaultImage, 0, 0, null, 0);
          }
          else
          {
            shopHolder.icon.setVisibility(View.GONE);
          }
          if (!item.cardObject.taobaoListItem.name.equals(""))
          {
            shopHolder.title.setVisibility(View.VISIBLE);
            // Titles are parsed as HTML, so markup in the data is rendered rather than shown as
            // text.
            shopHolder.title.setText(Html.fromHtml(item.cardObject.taobaoListItem.name));
          }
          else
          {
            shopHolder.title.setVisibility(View.GONE);
          }
          // A promotion price of "0" hides it, while the original price is hidden on "0" or empty.
          if (!item.cardObject.taobaoListItem.promotionPrice.equals("0"))
          {
            shopHolder.promotionPrice.setVisibility(View.VISIBLE);
            shopHolder.promotionPrice.setText(this.activity.getString(R.string.yuan) + item.cardObject.taobaoListItem.promotionPrice);
          }
          else
          {
            shopHolder.promotionPrice.setVisibility(View.GONE);
          }
          if ((!item.cardObject.taobaoListItem.originalPrice.equals("0")) && (!item.cardObject.taobaoListItem.originalPrice.equals("")))
          {
            shopHolder.originalPrice.setVisibility(View.VISIBLE);
            shopHolder.originalPrice.setText(this.activity.getString(R.string.yuan) + item.cardObject.taobaoListItem.originalPrice);
            // Sets strike-through on the original price paint; setFlags replaces the paint's other
            // flags.
            shopHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
          }
          else
          {
            shopHolder.originalPrice.setVisibility(View.GONE);
          }
          shopHolder.dealNumber.setVisibility(View.VISIBLE);
          // The deal count is always shown, between the recentlytraded and orders strings.
          shopHolder.dealNumber.setText(this.activity.getString(R.string.recentlytraded) + item.cardObject.taobaoListItem.dealNumber + this.activity.getString(R.string.orders));
          // Promotion types 1 to 4 pick a status background color, unknown nonzero types reuse
          // type 3's value, and type 0 stores 0.
          if (item.cardObject.taobaoListItem.promotionType != 0)
            switch (item.cardObject.taobaoListItem.promotionType) {
            case 1:
              shopHolder.backgroundColor = -7500403;
              break;
            case 2:
              shopHolder.backgroundColor = -11499221;
              break;
            case 3:
              shopHolder.backgroundColor = -48636;
              break;
            case 4:
              shopHolder.backgroundColor = -15424599;
              break;
            default:
              shopHolder.backgroundColor = -48636;
              break;
            }
          else
            shopHolder.backgroundColor = 0;
          if (!item.cardObject.taobaoListItem.status.equals(""))
          {
            shopHolder.status.setVisibility(View.VISIBLE);
            shopHolder.status.setBackgroundColor(shopHolder.backgroundColor);
            shopHolder.status.setText(item.cardObject.taobaoListItem.status);
          }
          else
          {
            shopHolder.status.setVisibility(View.GONE);
          }
          if (!item.cardObject.taobaoListItem.source.equals(""))
          {
            shopHolder.source.setVisibility(View.VISIBLE);
            // When getResourceId gives 0 the source string is loaded through the image loader as a
            // PNG at the view's current width and height, which are 0 before layout; otherwise the
            // resource drawable is set directly.
            int resId = DensityUtil.getResourceId(this.activity, item.cardObject.taobaoListItem.source);
            if (resId == 0)
              this.activity.imageLoader.loadImage(this.activity, item.cardObject.taobaoListItem.source, shopHolder.source, this.activity.defaultImage, shopHolder.source.getWidth(), shopHolder.source.getHeight(), "png", 1);
            else
              shopHolder.source.setImageDrawable(this.listView.getResources().getDrawable(resId));
          }
          else
          {
            shopHolder.source.setVisibility(View.GONE);
          }
          // Marks the row done so the plain-row block below is skipped.
          cardViewBuilt = true;
          break;
        }
        // Type 2 has no card layout and falls through to the plain row.
        case 2:
          view = convertView;
          break;
        case 3: {
          ForumViewHolder forumHolder;
          // Same reuse rule as the shop card, keyed on a ForumViewHolder tag.
          if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ForumViewHolder))) {
            forumHolder = (ForumViewHolder)convertView.getTag();
            view = convertView;
          }
          else {
            forumHolder = new ForumViewHolder(this, (byte)0);
            view = this.inflater.inflate(R.layout.listitem_forum, null);
            forumHolder.title = ((TextView)view.findViewById(R.id.title));
            forumHolder.creator = ((TextView)view.findViewById(R.id.Creator));
            forumHolder.createTime = ((TextView)view.findViewById(R.id.CreateTime));
            forumHolder.pageView = ((TextView)view.findViewById(R.id.PageView));
            forumHolder.replyNumber = ((TextView)view.findViewById(R.id.ReplyNumber));
            view.setTag(forumHolder);
          }
          if (!item.cardObject.forumPostListItem.creator.equals(""))
          {
            forumHolder.creator.setVisibility(View.VISIBLE);
            forumHolder.creator.setText(Html.fromHtml(item.cardObject.forumPostListItem.creator));
          }
          else
          {
            forumHolder.creator.setVisibility(View.GONE);
          }
          if (!item.cardObject.forumPostListItem.createTime.equals(""))
          {
            forumHolder.createTime.setVisibility(View.VISIBLE);
            forumHolder.createTime.setText(item.cardObject.forumPostListItem.createTime);
          }
          else
          {
            forumHolder.createTime.setVisibility(View.GONE);
          }
          if (!item.cardObject.forumPostListItem.title.equals(""))
          {
            forumHolder.title.setVisibility(View.VISIBLE);
            forumHolder.title.setText(Html.fromHtml(item.cardObject.forumPostListItem.title));
          }
          else
          {
            forumHolder.title.setVisibility(View.GONE);
          }
          // Page views and reply counts are always shown, prefixed by their labels.
          forumHolder.pageView.setText(this.activity.getString(R.string.chack) + item.cardObject.forumPostListItem.pageView);
          forumHolder.replyNumber.setText(this.activity.getString(R.string.comment) + item.cardObject.forumPostListItem.replyNumber);
          cardViewBuilt = true;
          break;
        }
        case 4: {
          InfoViewHolder infoHolder;
          if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof InfoViewHolder))) {
            infoHolder = (InfoViewHolder)convertView.getTag();
            view = convertView;
          }
          else {
            infoHolder = new InfoViewHolder(this, (byte)0);
            view = this.inflater.inflate(R.layout.listitem_info, null);
            infoHolder.title = ((TextView)view.findViewById(R.id.title));
            infoHolder.summary = ((TextView)view.findViewById(R.id.summary));
            infoHolder.createTime = ((TextView)view.findViewById(R.id.CreateTime));
            view.setTag(infoHolder);
          }
          // Info cards show addDate in the CreateTime view.
          if (!item.cardObject.infoListItem.addDate.equals(""))
          {
            infoHolder.createTime.setVisibility(View.VISIBLE);
            infoHolder.createTime.setText(item.cardObject.infoListItem.addDate);
          }
          else
          {
            infoHolder.createTime.setVisibility(View.GONE);
          }
          if (!item.cardObject.infoListItem.title.equals(""))
          {
            infoHolder.title.setVisibility(View.VISIBLE);
            infoHolder.title.setText(Html.fromHtml(item.cardObject.infoListItem.title));
          }
          else
          {
            infoHolder.title.setVisibility(View.GONE);
          }
          if (!item.cardObject.infoListItem.summary.equals(""))
          {
            infoHolder.summary.setVisibility(View.VISIBLE);
            infoHolder.summary.setText(Html.fromHtml(item.cardObject.infoListItem.summary));
          }
          else
          {
            infoHolder.summary.setVisibility(View.GONE);
          }
          cardViewBuilt = true;
          break;
        }
        default:
          view = convertView;
          break;
        }
      }
      else {
        // Outside catalogs 5 and 0, or without a usable card, the recycled view goes straight to
        // the plain-row check.
        view = convertView;
      }
      if (!cardViewBuilt) {
        AppUtils.printDebug("普通列表 view new");
        NormalViewHolder holder;
        // The plain row reuses the view only if its tag is a NormalViewHolder, so a recycled card
        // view is replaced by a newly inflated listitem.
        if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof NormalViewHolder))) {
          holder = (NormalViewHolder)view.getTag();
        }
        else
        {
          view = this.inflater.inflate(R.layout.listitem, null);
          holder = new NormalViewHolder(this, (byte)0);
          holder.title = ((TextView)view.findViewById(R.id.title));
          holder.icon = ((ImageView)view.findViewById(R.id.listicon));
          holder.addDate = ((TextView)view.findViewById(R.id.adddate));
          holder.actionButton = ((Button)view.findViewById(R.id.actionbtn));
          holder.summary = ((TextView)view.findViewById(R.id.summary));
          // The icon is set to wrap its content so loaded images keep their own size.
          holder.icon.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
          holder.icon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
          view.setTag(holder);
        }
        // The loading indicator in the listitem layout is always hidden for content rows.
        view.findViewById(R.id.loading).setVisibility(View.GONE);
        if (!item.img.equals(""))
        {
          holder.icon.setVisibility(View.VISIBLE);
          this.activity.imageLoader.loadImage(this.activity, item.img, holder.icon, this.activity.defaultImage, 0, 0, null, 0);
        }
        else
        {
          holder.icon.setVisibility(View.GONE);
        }
        if (!item.title.equals(""))
        {
          holder.title.setVisibility(View.VISIBLE);
          holder.title.setText(Html.fromHtml(item.title));
        }
        else
        {
          holder.title.setVisibility(View.GONE);
        }
        // Summary and addDate are null-checked here, while img and title above are dereferenced
        // directly and so must not be null.
        if ((item.summary != null) && (!item.summary.equals("")))
        {
          holder.summary.setText(Html.fromHtml(item.summary));
          holder.summary.setVisibility(View.VISIBLE);
        }
        else
        {
          holder.summary.setVisibility(View.GONE);
        }
        if ((item.addDate != null) && (!item.addDate.equals("")))
        {
          holder.addDate.setText(Html.fromHtml(item.addDate));
          holder.addDate.setVisibility(View.VISIBLE);
        }
        else
        {
          holder.addDate.setVisibility(View.GONE);
        }
        // count the actions that are not the default click action
        int actionCount = 0;
        // Only non-default actions count; the default action is run by the row click through
        // ContentClickListener.
        for (int j = 0; j < item.actionItems.size(); j++) {
          if (!item.actionItems.get(j).defaultAction)
            actionCount++;
        }
        // With more than one non-default action the button reads >> and opens a chooser; with
        // exactly one it carries that action's name and runs it directly; with none it is hidden.
        // Example: actions [default, A, B] give a count of 2, so >>.
        if (actionCount > 1) {
          holder.actionButton.setVisibility(View.VISIBLE);
          holder.actionButton.setText(">>");
          holder.actionButton.setOnClickListener(new MoreClickListener(this, item));
        }
        else if (actionCount == 1) {
          // Finds the first non-default action, the one the count found.
          for (int k = 0; k < item.actionItems.size(); k++) {
            if (!item.actionItems.get(k).defaultAction) {
              holder.actionButton.setVisibility(View.VISIBLE);
              holder.actionButton.setText(item.actionItems.get(k).actionName);
              ActionInfo action = item.actionItems.get(k);
              holder.actionButton.setOnClickListener(new ActionClickListener(this, action, item));
              break;
            }
          }
        }
        else {
          holder.actionButton.setVisibility(View.GONE);
        }
      }
      // Listeners are replaced on every bind so a recycled view acts on the current item, and the
      // normal background is reset in case the view was left highlighted.
      view.setClickable(true);
      view.setOnTouchListener(new TouchHighlightListener2(this));
      view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
      view.setOnClickListener(new ContentClickListener(this, item));
    }
    return view;
  }
}
