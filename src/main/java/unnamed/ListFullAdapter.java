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
    final CListFullView listView;

    ArrayList items;

    BaseActivity activity;

    private LayoutInflater inflater;

    ListFullAdapter(CListFullView listFullView, BaseActivity baseActivity)
    {
        super();
        listView = listFullView;
        items = CListFullView.getItems(listFullView);
        activity = baseActivity;
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int paramInt)
    {
        return items.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        NewsItem newsitem = (NewsItem)items.get(paramInt);
        View view;
        boolean flag;
        if(newsitem == null)
        {
            view = paramView;
        } else
        {
            flag = false;
            if(newsitem.cardObject == null || newsitem.cardObject.cType == 0)
            {
                view = paramView;
            } else
            {
                switch(newsitem.cardObject.cType)
                {
                default:
                    view = paramView;
                    break;

                case 1:
                    view = paramView;
                    break;

                case 2:
                    final FullItemHolder fullItemHolder;

                    if(paramView == null || paramView.getTag() == null || !(paramView.getTag() instanceof FullItemHolder))
                    {
                        fullItemHolder = new FullItemHolder(this, (byte)0);
                        view = inflater.inflate(R.layout.listitemfull_weibo, null);
                        fullItemHolder.icon = (ImageView)view.findViewById(R.id.Avatar);
                        fullItemHolder.thumbnail = (ImageView)view.findViewById(R.id.Picture);
                        fullItemHolder.title = (TextView)view.findViewById(R.id.Name);
                        fullItemHolder.summary = (TextView)view.findViewById(R.id.CreateTime);
                        fullItemHolder.price = (TextView)view.findViewById(R.id.Content);
                        fullItemHolder.originalPrice = (TextView)view.findViewById(R.id.CommentNumber);
                        fullItemHolder.status = (TextView)view.findViewById(R.id.ForwardNumber);
                        fullItemHolder.itemBar = (RelativeLayout)view.findViewById(R.id.reTweet);
                        fullItemHolder.actionItems = (TextView)view.findViewById(R.id.reTweetName);
                        fullItemHolder.loading = (TextView)view.findViewById(R.id.reTweetContent);
                        fullItemHolder.actionButton = (ImageView)view.findViewById(R.id.reTweetPicture);
                        view.setTag(fullItemHolder);
                    } else
                    {
                        fullItemHolder = (FullItemHolder)paramView.getTag();
                        view = paramView;
                    }
                    if(!newsitem.cardObject.weiboTimelineItem.name.equals(""))
                    {
                        fullItemHolder.title.setVisibility(0);
                        fullItemHolder.title.setText(Html.fromHtml(newsitem.cardObject.weiboTimelineItem.name));
                    } else
                    {
                        fullItemHolder.title.setVisibility(8);
                    }
                    if(!newsitem.cardObject.weiboTimelineItem.createTime.equals(""))
                    {
                        fullItemHolder.summary.setVisibility(0);
                        fullItemHolder.summary.setText(Html.fromHtml(newsitem.cardObject.weiboTimelineItem.createTime));
                    } else
                    {
                        fullItemHolder.summary.setVisibility(8);
                    }
                    if(!newsitem.cardObject.weiboTimelineItem.content.equals(""))
                    {
                        fullItemHolder.price.setVisibility(0);
                        fullItemHolder.price.setText(Html.fromHtml(newsitem.cardObject.weiboTimelineItem.content));
                    } else
                    {
                        fullItemHolder.price.setVisibility(8);
                    }
                    fullItemHolder.originalPrice.setText(activity.getString(R.string.comment) + newsitem.cardObject.weiboTimelineItem.commentNumber);
                    fullItemHolder.status.setText(activity.getString(R.string.forward) + newsitem.cardObject.weiboTimelineItem.forwardNumber);
                    if(!newsitem.cardObject.weiboTimelineItem.avatar.equals(""))
                    {
                        fullItemHolder.icon.setVisibility(0);
                        int i = DensityUtil.dipToPx(activity, 32F);
                        activity.imageLoader.loadImage(activity, AppUtils.buildResizedImageUrl(activity, newsitem.cardObject.weiboTimelineItem.avatar, i, i), fullItemHolder.icon, activity.defaultImage, 0, 0, null, 0);
                    } else
                    {
                        fullItemHolder.icon.setVisibility(8);
                    }
                    if(newsitem.cardObject.weiboTimelineItem.reTweet != null)
                    {
                        fullItemHolder.itemBar.setVisibility(0);
                        fullItemHolder.thumbnail.setVisibility(8);
                        fullItemHolder.actionItems.setText("@" + newsitem.cardObject.weiboTimelineItem.reTweet.name + ":");
                        fullItemHolder.loading.setText(newsitem.cardObject.weiboTimelineItem.reTweet.content);
                        if(!newsitem.cardObject.weiboTimelineItem.reTweet.picture.equals(""))
                        {
                            fullItemHolder.actionButton.setVisibility(0);
                            int j = DensityUtil.dipToPx(activity, 150F);
                            activity.imageLoader.loadImage(activity, AppUtils.buildResizedImageUrl(activity, newsitem.cardObject.weiboTimelineItem.reTweet.picture, j, 0), fullItemHolder.actionButton, activity.defaultImage, 0, 0, null, 0);
                            fullItemHolder.actionButton.setClickable(true);
                            fullItemHolder.actionButton.setOnClickListener(new ReplyImageClickListener(this, newsitem));
                        } else
                        {
                            fullItemHolder.actionButton.setVisibility(8);
                        }
                    } else
                    {
                        fullItemHolder.itemBar.setVisibility(8);
                        if(!newsitem.cardObject.weiboTimelineItem.picture.equals(""))
                        {
                            fullItemHolder.thumbnail.setVisibility(0);
                            int k = DensityUtil.dipToPx(activity, 150F);
                            activity.imageLoader.loadImage(activity, AppUtils.buildResizedImageUrl(activity, newsitem.cardObject.weiboTimelineItem.picture, k, 0), fullItemHolder.thumbnail, activity.defaultImage, 0, 0, null, 0);
                            fullItemHolder.thumbnail.setClickable(true);
                            fullItemHolder.thumbnail.setOnClickListener(new PictureClickListener2(this, newsitem));
                        } else
                        {
                            fullItemHolder.thumbnail.setVisibility(8);
                        }
                    }
                    view.setOnTouchListener(new TouchHighlightListener(this));
                    view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
                    flag = true;
                }
            }
            if(!flag)
            {
                AppUtils.printDebug("\u5FAE\u535A\u5217\u8868 view new");
                view = inflater.inflate(R.layout.listitemfull, null);
                view.findViewById(R.id.loading).setVisibility(8);
                view.findViewById(R.id.listicon).setVisibility(0);
                if(!newsitem.img.equals(""))
                {
                    ImageView imageview = (ImageView)view.findViewById(R.id.listicon);
                    imageview.getLayoutParams().width = -2;
                    imageview.getLayoutParams().height = -2;
                    activity.imageLoader.loadImage(activity, AppUtils.buildResizedImageUrl(activity, newsitem.img, 0, 0), imageview, activity.defaultImage, 0, 0, null, 0);
                }
                if(!newsitem.imgUrl.equals(""))
                {
                    com.pelvazo.app.client1471151.component.MyGridImageView mygridimageview = (MyGridImageView)view.findViewById(R.id.imgsmall);
                    mygridimageview.setVisibility(0);
                    activity.imageLoader.loadImage(activity, AppUtils.buildResizedImageUrl(activity, newsitem.img, 90, 90), mygridimageview, activity.defaultImage, 0, 0, null, 0);
                    mygridimageview.setClickable(true);
                    mygridimageview.setOnClickListener(new ImageClickListener2(this, newsitem));
                } else
                {
                    view.findViewById(R.id.imgsmall).setVisibility(8);
                }
                android.widget.TextView textview = (TextView)view.findViewById(R.id.title);
                textview.setVisibility(0);
                textview.setText(Html.fromHtml(newsitem.title));
                if(newsitem.summary != null && !newsitem.summary.equals(""))
                {
                    TextView textview1 = (TextView)view.findViewById(R.id.summary);
                    textview1.setText(Html.fromHtml(newsitem.summary));
                    textview1.setVisibility(0);
                } else
                {
                    view.findViewById(R.id.summary).setVisibility(8);
                }
                if(newsitem.addDate != null && !newsitem.addDate.equals(""))
                {
                    TextView textview2 = (TextView)view.findViewById(R.id.adddate);
                    textview2.setText(Html.fromHtml(newsitem.addDate));
                    textview2.setVisibility(0);
                } else
                {
                    view.findViewById(R.id.adddate).setVisibility(8);
                }
                int i1 = 0;
                for(int j1 = 0; j1 < newsitem.actionItems.size(); j1++)
                    if(!((ActionInfo)newsitem.actionItems.get(j1)).defaultAction)
                        i1++;

                Button button = (Button)view.findViewById(R.id.actionbtn);
                if(i1 > 1)
                {
                    button.setVisibility(0);
                    button.setOnClickListener(new ActionButtonListener(this, newsitem));
                } else
                if(i1 == 1)
                {
                    int j = 0;
                    do
                    {
                        if(j >= newsitem.actionItems.size())
                            break;
                        if(((ActionInfo)newsitem.actionItems.get(j)).defaultAction)
                        {
                            j++;
                            continue;
                        }
                        button.setVisibility(0);
                        button.setText(((ActionInfo)newsitem.actionItems.get(j)).actionName);
                        ActionInfo actioninfo = (ActionInfo)newsitem.actionItems.get(j);
                        button.setOnClickListener(new ActionItemClickListener2(this, actioninfo, newsitem));
                        break;
                    } while(true);
                } else
                {
                    button.setVisibility(8);
                }
                view.setOnTouchListener(new GridRowTouchListener(this, paramInt));
                if(paramInt % 2 == 1)
                    view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
                else
                    view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
            }
            if(newsitem instanceof NamedShopItem)
            {
                if(!CListFullView.isLoading(listView))
                {
                    ((ImageView)view.findViewById(R.id.listicon)).setImageResource(R.drawable.transparent);
                    TextView textview3 = (TextView)view.findViewById(R.id.title);
                    textview3.setVisibility(0);
                    textview3.setText(Html.fromHtml(newsitem.title));
                    view.findViewById(R.id.summary).setVisibility(8);
                    view.setOnClickListener(new FullViewRefreshListener(this));
                }
            } else
            {
                view.setClickable(true);
                view.setOnClickListener(new ShopItemOpenListener(this, newsitem));
            }
        }
        return view;
    }

}
