/*
 * Backs the person page's tweet list. getView reuses a row when its tag holds a FeedViewHolder;
 * otherwise it inflates a new row and caches its child views. Each bind sets visibility from the
 * item, loads images through the activity's image loader, and attaches fresh touch and click
 * listeners. A post's own picture takes precedence over the retweet block, so at most one of them
 * is shown.
 */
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
  /**
   * Package-visible so the click listeners can start activities and run actions from it.
   */
  BaseActivity activity;
  /**
   * A raw list; getView casts each element to Tweet2.
   */
  private ArrayList items;
  private LayoutInflater inflater;

  PersonFeedAdapter(PersonDetailPageView pageView, BaseActivity activity, ArrayList items)
  {
    this.items = items;
    this.activity = activity;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the item id.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    FeedViewHolder viewHolder = null;
    Tweet2 feed = (Tweet2)this.items.get(position);
    // A null item returns convertView unchanged.
    if (feed == null)
      return convertView;
    // A row is reused only when its tag is a FeedViewHolder. A null tag or any other tag gets a
    // freshly inflated row.
    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof FeedViewHolder)))
    {
      viewHolder = new FeedViewHolder(this);
      // Inflated with no parent. The row is then tagged with its holder, so later binds skip the
      // findViewById lookups.
      convertView = this.inflater.inflate(R.layout.detailpage_weiboperson_item, null);
      viewHolder.avatar = ((ImageView)convertView.findViewById(R.id.avatar));
      viewHolder.name = ((TextView)convertView.findViewById(R.id.name));
      viewHolder.content = ((TextView)convertView.findViewById(R.id.Content));
      viewHolder.picture = ((ImageView)convertView.findViewById(R.id.Picture));

      viewHolder.reTweetLayout = ((RelativeLayout)convertView.findViewById(R.id.reTweet));
      viewHolder.reTweetName = ((TextView)convertView.findViewById(R.id.reTweetName));
      viewHolder.reTweetContent = ((TextView)convertView.findViewById(R.id.reTweetContent));
      viewHolder.reTweetPicture = ((ImageView)convertView.findViewById(R.id.reTweetPicture));

      viewHolder.createTime = ((TextView)convertView.findViewById(R.id.CreateTime));
      viewHolder.commentNumber = ((TextView)convertView.findViewById(R.id.CommentNumber));
      viewHolder.forwardNumber = ((TextView)convertView.findViewById(R.id.ForwardNumber));
      convertView.setTag(viewHolder);
    }
    else
    {
      viewHolder = (FeedViewHolder)convertView.getTag();
    }
    // Each field sets its visibility on every bind, because the row may be recycled from another
    // item. The avatar is requested as a 32dip square.
    if (!feed.avatar.equals(""))
    {
      viewHolder.avatar.setVisibility(View.VISIBLE);
      int avatarSize = DensityUtil.dipToPx(this.activity, 32.0F);
      this.activity.imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, feed.avatar, avatarSize, avatarSize), viewHolder.avatar, this.activity.defaultImage, 0, 0, null, 0);
    }
    else
    {
      viewHolder.avatar.setVisibility(View.GONE);
    }if (!feed.name.equals(""))
    {
      viewHolder.name.setVisibility(View.VISIBLE);
      viewHolder.name.setText(feed.name);
    }
    else
    {
      viewHolder.name.setVisibility(View.GONE);
    }if (!feed.content.equals(""))
    {
      viewHolder.content.setVisibility(View.VISIBLE);
      viewHolder.content.setText(feed.content);
    }
    else
    {
      viewHolder.content.setVisibility(View.GONE);
    }if (!feed.picture.equals(""))
    {
          // Picture present: it is shown at 150dip square, the retweet block is hidden, and a tap
          // opens the image viewer.
          viewHolder.picture.setVisibility(View.VISIBLE);
          viewHolder.reTweetLayout.setVisibility(View.GONE);
          int pictureSize = DensityUtil.dipToPx(this.activity, 150.0F);
          this.activity.imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, feed.picture, pictureSize, pictureSize), viewHolder.picture, this.activity.defaultImage, 0, 0, null, 0);

          viewHolder.picture.setOnClickListener(new FeedImageClickListener(this, feed));
    }
    else if (feed.reTweet == null)
    {
      // With neither a picture nor a retweet, both areas are hidden.
      viewHolder.reTweetLayout.setVisibility(View.GONE);
      viewHolder.picture.setVisibility(View.GONE);
    }
    else
    {
      // Retweet present: the block shows its name, content and picture, each hidden when empty.
      // Its picture opens the viewer through RetweetImageClickListener.
      viewHolder.reTweetLayout.setVisibility(View.VISIBLE);
      viewHolder.picture.setVisibility(View.GONE);
      MessageInfo reTweet = feed.reTweet;
        if (reTweet != null)
        {
          if (!reTweet.name.equals(""))
          {
              viewHolder.reTweetName.setVisibility(View.VISIBLE);
              viewHolder.reTweetName.setText(reTweet.name);
          }
          else
          {
              viewHolder.reTweetName.setVisibility(View.GONE);
          }if (!reTweet.content.equals(""))
          {
              viewHolder.reTweetContent.setVisibility(View.VISIBLE);
              viewHolder.reTweetContent.setText(reTweet.content);
          }
          else
          {
              viewHolder.reTweetContent.setVisibility(View.GONE);
          }if (!reTweet.picture.equals(""))
          {
              viewHolder.reTweetPicture.setVisibility(View.VISIBLE);
              int pictureSize = DensityUtil.dipToPx(this.activity, 150.0F);
              this.activity.imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, reTweet.picture, pictureSize, pictureSize), viewHolder.reTweetPicture, this.activity.defaultImage, 0, 0, null, 0);

              viewHolder.reTweetPicture.setOnClickListener(new RetweetImageClickListener(this, reTweet));
          }
          else
          {
              viewHolder.reTweetPicture.setVisibility(View.GONE);
          }
          // The comment and forward counts come from the retweeted message. Each is the localized
          // label followed directly by the number, with no separator added.
          viewHolder.commentNumber.setText(this.activity.getString(R.string.comment) + reTweet.commentNumber);

          viewHolder.forwardNumber.setText(this.activity.getString(R.string.forward) + reTweet.forwardNumber);
        }

    }

    if (!feed.createTime.equals(""))
    {
      viewHolder.createTime.setVisibility(View.VISIBLE);
      viewHolder.createTime.setText(feed.createTime);
    }
    else
    {
      viewHolder.createTime.setVisibility(View.GONE);
    }
    // A new touch listener is attached on every bind. The background is then reset to the normal
    // color, so a reused row does not start in the pressed color.
    convertView.setOnTouchListener(new ItemTouchHighlightListener(this));

    convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));

    convertView.setClickable(true);

    // Tapping the row runs the feed item's action.
    convertView.setOnClickListener(new FeedItemClickListener(this, feed));

    return convertView;
  }
}
