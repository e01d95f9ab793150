package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonFeedAdapter extends BaseAdapter
{
  BaseActivity activity;
  private ArrayList items;
  private LayoutInflater inflater;

  PersonFeedAdapter(PersonDetailPageView paramPersonDetailPageView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.items = paramArrayList;
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    FeedViewHolder _viewHolder = null;
    Tweet2 _feed = (Tweet2)this.items.get(paramInt);
    if (_feed == null)
      return paramView;
    if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof FeedViewHolder)))
    {
      _viewHolder = new FeedViewHolder(this);
      paramView = this.inflater.inflate(R.layout.detailpage_weiboperson_item, null);
      _viewHolder.avatar = ((ImageView)paramView.findViewById(R.id.avatar));
      _viewHolder.name = ((TextView)paramView.findViewById(R.id.name));
      _viewHolder.content = ((TextView)paramView.findViewById(R.id.Content));
      _viewHolder.picture = ((ImageView)paramView.findViewById(R.id.Picture));

      _viewHolder.reTweetLayout = ((RelativeLayout)paramView.findViewById(R.id.reTweet));
      _viewHolder.reTweetName = ((TextView)paramView.findViewById(R.id.reTweetName));
      _viewHolder.reTweetContent = ((TextView)paramView.findViewById(R.id.reTweetContent));
      _viewHolder.reTweetPicture = ((ImageView)paramView.findViewById(R.id.reTweetPicture));

      _viewHolder.createTime = ((TextView)paramView.findViewById(R.id.CreateTime));
      _viewHolder.commentNumber = ((TextView)paramView.findViewById(R.id.CommentNumber));
      _viewHolder.forwardNumber = ((TextView)paramView.findViewById(R.id.ForwardNumber));
      paramView.setTag(_viewHolder);
    }
    else
    {
      _viewHolder = (FeedViewHolder)paramView.getTag();
    }
    if (!_feed.avatar.equals(""))
    {
      _viewHolder.avatar.setVisibility(0);
      int _t1 = DensityUtil.dipToPx(this.activity, 32.0F);
      this.activity.imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, _feed.avatar, _t1, _t1), _viewHolder.avatar, this.activity.defaultImage, 0, 0, null, 0);
    }
    else
    {
      _viewHolder.avatar.setVisibility(8);
    }if (!_feed.name.equals(""))
    {
      _viewHolder.name.setVisibility(0);
      _viewHolder.name.setText(_feed.name);
    }
    else
    {
      _viewHolder.name.setVisibility(8);
    }if (!_feed.content.equals(""))
    {
      _viewHolder.content.setVisibility(0);
      _viewHolder.content.setText(_feed.content);
    }
    else
    {
      _viewHolder.content.setVisibility(8);
    }if (!_feed.picture.equals(""))
    {
          _viewHolder.picture.setVisibility(0);
          _viewHolder.reTweetLayout.setVisibility(View.GONE);
          int _t2 = DensityUtil.dipToPx(this.activity, 150.0F);
          this.activity.imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, _feed.picture, _t2, _t2), _viewHolder.picture, this.activity.defaultImage, 0, 0, null, 0);

          _viewHolder.picture.setOnClickListener(new FeedImageClickListener(this, _feed));
    }
    else if (_feed.reTweet == null)
    {
      _viewHolder.reTweetLayout.setVisibility(View.GONE);
      _viewHolder.picture.setVisibility(View.GONE);
    }
    else
    {
      _viewHolder.reTweetLayout.setVisibility(0);
      _viewHolder.picture.setVisibility(View.GONE);
      MessageInfo reTweet = _feed.reTweet;
        if (reTweet != null)
        {
          if (!reTweet.name.equals(""))
          {
              _viewHolder.reTweetName.setVisibility(0);
              _viewHolder.reTweetName.setText(reTweet.name);
          }
          else
          {
              _viewHolder.reTweetName.setVisibility(View.GONE);
          }if (!reTweet.content.equals(""))
          {
              _viewHolder.reTweetContent.setVisibility(0);
              _viewHolder.reTweetContent.setText(reTweet.content);
          }
          else
          {
              _viewHolder.reTweetContent.setVisibility(View.GONE);
          }if (!reTweet.picture.equals(""))
          {
              _viewHolder.reTweetPicture.setVisibility(0);
              int _t3 = DensityUtil.dipToPx(this.activity, 150.0F);
              this.activity.imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, reTweet.picture, _t3, _t3), _viewHolder.reTweetPicture, this.activity.defaultImage, 0, 0, null, 0);

              _viewHolder.reTweetPicture.setOnClickListener(new RetweetImageClickListener(this, reTweet));
          }
          else
          {
              _viewHolder.reTweetPicture.setVisibility(View.GONE);
          }
          _viewHolder.commentNumber.setText(this.activity.getString(R.string.comment) + reTweet.commentNumber);

          _viewHolder.forwardNumber.setText(this.activity.getString(R.string.forward) + reTweet.forwardNumber);
        }

    }

    if (!_feed.createTime.equals(""))
    {
      _viewHolder.createTime.setVisibility(0);
      _viewHolder.createTime.setText(_feed.createTime);
    }
    else
    {
      _viewHolder.createTime.setVisibility(8);
    }
    paramView.setOnTouchListener(new ItemTouchHighlightListener(this));

    paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor1));

    paramView.setClickable(true);

    paramView.setOnClickListener(new FeedItemClickListener(this, _feed));

    return paramView;
  }
}
