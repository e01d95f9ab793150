/*
 * Renders the items of a CListFullView as list rows. Items whose card has cType 2 get a card
 * layout with a reused view holder; every other non-null item gets a freshly inflated standard row
 * with icon, thumbnail, title, summary, date and action button. Each row then gets its click
 * behaviour: NamedShopItem rows become a refresh entry while the list is not loading, and all
 * other items open through ShopItemOpenListener. Child views get their own listeners that start
 * image viewers or actions.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.MyGridImageView;
import com.pelvazo.app.client1471151.view.CListFullView;

import java.util.ArrayList;

public final class ListFullAdapter extends BaseAdapter
{
    /**
     * Read by the click listeners to reach the view's item list and catalog list.
     */
    final CListFullView listView;

    /**
     * Taken from CListFullView.getItems when the adapter is built; ActionItemClickListener2
     * removes from that list and then builds a new adapter, which reads it again.
     */
    ArrayList items;

    /**
     * Used to inflate layouts, load images, read strings and start activities, and read by the row
     * listeners.
     */
    BaseActivity activity;

    private LayoutInflater inflater;

    ListFullAdapter(CListFullView listFullView, BaseActivity baseActivity)
    {
        super();
        listView = listFullView;
        items = CListFullView.getItems(listFullView);
        activity = baseActivity;
        // "layout_inflater" is the system service name for a LayoutInflater.
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        // Row ids are just positions, so an item's id changes when an earlier item is removed.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        NewsItem newsitem = (NewsItem)items.get(position);
        View view;
        boolean cardViewBuilt;
        if(newsitem == null)
        {
            view = convertView;
        } else
        {
            cardViewBuilt = false;
            // Items with no card, or with cType 0, 1 or any value other than 2, fall through to
            // the standard row below, because cardViewBuilt stays false.
            if(newsitem.cardObject == null || newsitem.cardObject.cType == 0)
            {
                view = convertView;
            } else
            {
                switch(newsitem.cardObject.cType)
                {
                default:
                    view = convertView;
                    break;

                case 1:
                    view = convertView;
                    break;

                case 2:
                    final FullItemHolder fullItemHolder;

                    // A convertView is reused only when its tag is a FullItemHolder, so a recycled
                    // standard row is never treated as a card row.
                    if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof FullItemHolder))
                    {
                        fullItemHolder = new FullItemHolder(this, (byte)0);
                        view = inflater.inflate(R.layout.listitemfull_weibo, null);
                        fullItemHolder.avatar = (ImageView)view.findViewById(R.id.Avatar);
                        fullItemHolder.picture = (ImageView)view.findViewById(R.id.Picture);
                        fullItemHolder.name = (TextView)view.findViewById(R.id.Name);
                        fullItemHolder.createTime = (TextView)view.findViewById(R.id.CreateTime);
                        fullItemHolder.content = (TextView)view.findViewById(R.id.Content);
                        fullItemHolder.commentNumber = (TextView)view.findViewById(R.id.CommentNumber);
                        fullItemHolder.forwardNumber = (TextView)view.findViewById(R.id.ForwardNumber);
                        fullItemHolder.reTweetLayout = (RelativeLayout)view.findViewById(R.id.reTweet);
                        fullItemHolder.reTweetName = (TextView)view.findViewById(R.id.reTweetName);
                        fullItemHolder.reTweetContent = (TextView)view.findViewById(R.id.reTweetContent);
                        fullItemHolder.reTweetPicture = (ImageView)view.findViewById(R.id.reTweetPicture);
                        // The holder is stored as the tag so later calls can reuse the view
                        // without looking up each child again.
                        view.setTag(fullItemHolder);
                    } else
                    {
                        fullItemHolder = (FullItemHolder)convertView.getTag();
                        view = convertView;
                    }
                    // Each field below sets its visibility in both cases, because a reused card
                    // view still shows whatever the previous item left visible.
                    if(!newsitem.cardObject.weiboTimelineItem.name.equals(""))
                    {
                        fullItemHolder.name.setVisibility(View.VISIBLE);
                        fullItemHolder.name.setText(Html.fromHtml(newsitem.cardObject.weiboTimelineItem.name));
                    } else
                    {
                        fullItemHolder.name.setVisibility(View.GONE);
                    }
                    if(!newsitem.cardObject.weiboTimelineItem.createTime.equals(""))
                    {
                        fullItemHolder.createTime.setVisibility(View.VISIBLE);
                        fullItemHolder.createTime.setText(Html.fromHtml(newsitem.cardObject.weiboTimelineItem.createTime));
                    } else
                    {
                        fullItemHolder.createTime.setVisibility(View.GONE);
                    }
                    if(!newsitem.cardObject.weiboTimelineItem.content.equals(""))
                    {
                        fullItemHolder.content.setVisibility(View.VISIBLE);
                        fullItemHolder.content.setText(Html.fromHtml(newsitem.cardObject.weiboTimelineItem.content));
                    } else
                    {
                        fullItemHolder.content.setVisibility(View.GONE);
                    }
                    // The counts are appended straight after the label string from resources.
                    fullItemHolder.commentNumber.setText(activity.getString(R.string.comment) + newsitem.cardObject.weiboTimelineItem.commentNumber);
                    fullItemHolder.forwardNumber.setText(activity.getString(R.string.forward) + newsitem.cardObject.weiboTimelineItem.forwardNumber);
                    if(!newsitem.cardObject.weiboTimelineItem.avatar.equals(""))
                    {
                        fullItemHolder.avatar.setVisibility(View.VISIBLE);
                        // The avatar is requested as a square, with 32 dp converted to pixels used
                        // for both width and height.
                        int avatarSize = DensityUtil.dipToPx(activity, 32F);
                        activity.imageLoader.loadImage(activity, AppUtils.buildResizedImageUrl(activity, newsitem.cardObject.weiboTimelineItem.avatar, avatarSize, avatarSize), fullItemHolder.avatar, activity.defaultImage, 0, 0, null, 0);
                    } else
                    {
                        fullItemHolder.avatar.setVisibility(View.GONE);
                    }
                    if(newsitem.cardObject.weiboTimelineItem.reTweet != null)
                    {
                        // A reTweet replaces the main picture: its name, content and picture show
                        // in the reTweet block, and the item's own picture is hidden.
                        fullItemHolder.reTweetLayout.setVisibility(View.VISIBLE);
                        fullItemHolder.picture.setVisibility(View.GONE);
                        fullItemHolder.reTweetName.setText("@" + newsitem.cardObject.weiboTimelineItem.reTweet.name + ":");
                        fullItemHolder.reTweetContent.setText(newsitem.cardObject.weiboTimelineItem.reTweet.content);
                        if(!newsitem.cardObject.weiboTimelineItem.reTweet.picture.equals(""))
                        {
                            fullItemHolder.reTweetPicture.setVisibility(View.VISIBLE);
                            int pictureWidth = DensityUtil.dipToPx(activity, 150F);
                            // Pictures are requested 150 dp wide, with 0 passed for the height.
                            activity.imageLoader.loadImage(activity, AppUtils.buildResizedImageUrl(activity, newsitem.cardObject.weiboTimelineItem.reTweet.picture, pictureWidth, 0), fullItemHolder.reTweetPicture, activity.defaultImage, 0, 0, null, 0);
                            fullItemHolder.reTweetPicture.setClickable(true);
                            // This picture opens the reTweet's picture, while the main picture
                            // below opens the item's own.
                            fullItemHolder.reTweetPicture.setOnClickListener(new ReplyImageClickListener(this, newsitem));
                        } else
                        {
                            fullItemHolder.reTweetPicture.setVisibility(View.GONE);
                        }
                    } else
                    {
                        fullItemHolder.reTweetLayout.setVisibility(View.GONE);
                        if(!newsitem.cardObject.weiboTimelineItem.picture.equals(""))
                        {
                            fullItemHolder.picture.setVisibility(View.VISIBLE);
                            int pictureWidth = DensityUtil.dipToPx(activity, 150F);
                            activity.imageLoader.loadImage(activity, AppUtils.buildResizedImageUrl(activity, newsitem.cardObject.weiboTimelineItem.picture, pictureWidth, 0), fullItemHolder.picture, activity.defaultImage, 0, 0, null, 0);
                            fullItemHolder.picture.setClickable(true);
                            fullItemHolder.picture.setOnClickListener(new PictureClickListener2(this, newsitem));
                        } else
                        {
                            fullItemHolder.picture.setVisibility(View.GONE);
                        }
                    }
                    // Card rows always use listcolor1, which is also the colour
                    // TouchHighlightListener restores after a press.
                    view.setOnTouchListener(new TouchHighlightListener(this));
                    view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
                    // Marks the card as done so the standard layout below is not inflated over it.
                    cardViewBuilt = true;
                }
            }
            if(!cardViewBuilt)
            {
                AppUtils.printDebug("\u5FAE\u535A\u5217\u8868 view new");
                // Standard rows are inflated again on every call; convertView is not reused for
                // them.
                view = inflater.inflate(R.layout.listitemfull, null);
                view.findViewById(R.id.loading).setVisibility(View.GONE);
                view.findViewById(R.id.listicon).setVisibility(View.VISIBLE);
                if(!newsitem.img.equals(""))
                {
                    ImageView imageview = (ImageView)view.findViewById(R.id.listicon);
                    imageview.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageview.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    activity.imageLoader.loadImage(activity, AppUtils.buildResizedImageUrl(activity, newsitem.img, 0, 0), imageview, activity.defaultImage, 0, 0, null, 0);
                }
                // The thumbnail shows whenever imgUrl is non-empty, and clicking it opens
                // ImageViewerActivity with imgUrl.
                if(!newsitem.imgUrl.equals(""))
                {
                    com.pelvazo.app.client1471151.component.MyGridImageView mygridimageview = (MyGridImageView)view.findViewById(R.id.imgsmall);
                    mygridimageview.setVisibility(View.VISIBLE);
                    activity.imageLoader.loadImage(activity, AppUtils.buildResizedImageUrl(activity, newsitem.img, 90, 90), mygridimageview, activity.defaultImage, 0, 0, null, 0);
                    mygridimageview.setClickable(true);
                    mygridimageview.setOnClickListener(new ImageClickListener2(this, newsitem));
                } else
                {
                    view.findViewById(R.id.imgsmall).setVisibility(View.GONE);
                }
                android.widget.TextView titleView = (TextView)view.findViewById(R.id.title);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(Html.fromHtml(newsitem.title));
                // A null or empty summary hides the summary field, and the same holds for addDate
                // below.
                if(newsitem.summary != null && !newsitem.summary.equals(""))
                {
                    TextView summaryView = (TextView)view.findViewById(R.id.summary);
                    summaryView.setText(Html.fromHtml(newsitem.summary));
                    summaryView.setVisibility(View.VISIBLE);
                } else
                {
                    view.findViewById(R.id.summary).setVisibility(View.GONE);
                }
                if(newsitem.addDate != null && !newsitem.addDate.equals(""))
                {
                    TextView dateView = (TextView)view.findViewById(R.id.adddate);
                    dateView.setText(Html.fromHtml(newsitem.addDate));
                    dateView.setVisibility(View.VISIBLE);
                } else
                {
                    view.findViewById(R.id.adddate).setVisibility(View.GONE);
                }
                // Only actions not marked defaultAction are counted; e.g. [default, A, B] gives 2
                // and [default, A] gives 1.
                int actionCount = 0;
                for(int i = 0; i < newsitem.actionItems.size(); i++)
                    if(!newsitem.actionItems.get(i).defaultAction)
                        actionCount++;

                Button button = (Button)view.findViewById(R.id.actionbtn);
                // More than one such action shows a button that opens a chooser over all the
                // item's actions, the default one included.
                if(actionCount > 1)
                {
                    button.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new ActionButtonListener(this, newsitem));
                } else
                if(actionCount == 1)
                {
                    // With exactly one, the loop skips default actions and binds the first other
                    // action directly, using its name as the button text; for [default, A] it
                    // stops at index 1 with A.
                    int j = 0;
                    do
                    {
                        if(j >= newsitem.actionItems.size())
                            break;
                        if(newsitem.actionItems.get(j).defaultAction)
                        {
                            j++;
                            continue;
                        }
                        button.setVisibility(View.VISIBLE);
                        button.setText(newsitem.actionItems.get(j).actionName);
                        ActionInfo actioninfo = newsitem.actionItems.get(j);
                        button.setOnClickListener(new ActionItemClickListener2(this, actioninfo, newsitem));
                        break;
                    } while(true);
                } else
                {
                    // With none, the button is hidden.
                    button.setVisibility(View.GONE);
                }
                view.setOnTouchListener(new GridRowTouchListener(this, position));
                // Rows alternate colours: odd positions such as 3 use listcolor1, even ones such
                // as 4 use listcolor2.
                if(position % 2 == 1)
                    view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
                else
                    view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
            }
            // This check runs after either layout has been built, so it also applies to card rows.
            if(newsitem instanceof NamedShopItem)
            {
                // While the list is loading, a NamedShopItem row gets no click listener.
                if(!CListFullView.isLoading(listView))
                {
                    ((ImageView)view.findViewById(R.id.listicon)).setImageResource(R.drawable.transparent);
                    TextView titleView = (TextView)view.findViewById(R.id.title);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(Html.fromHtml(newsitem.title));
                    view.findViewById(R.id.summary).setVisibility(View.GONE);
                    view.setOnClickListener(new FullViewRefreshListener(this));
                }
            } else
            {
                // Every other item becomes a clickable row that ShopItemOpenListener opens.
                view.setClickable(true);
                view.setOnClickListener(new ShopItemOpenListener(this, newsitem));
            }
        }
        return view;
    }

}
