/*
 * Fills the person detail page from a loaded bundle: the profile header, the follow and message
 * buttons, and the tweet list with its more button. Each section is made visible when its data is
 * present and set to GONE otherwise, so a later run with a new bundle hides sections that no
 * longer apply. The count columns and buttons get small listeners that take this updater, use its
 * activity, and run an action item. The method changes views, so it belongs on the UI thread.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.PersonDetailPageView;

public final class PersonDetailContentUpdater
  implements Runnable
{
  private PersonDetailPageView view;
  private UserTimelineBundle data;
  /**
   * Package-visible so the listeners created here can launch actions with it.
   */
  final BaseActivity activity;

  public PersonDetailContentUpdater(PersonDetailPageView view, UserTimelineBundle data, BaseActivity activity)
  {
    this.view = view;
    this.data = data;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // A null bundle leaves every view as it was.
    if (this.data != null)
    {
      // Requires userProfile to be present whenever the bundle is non-null. A null user hides the
      // whole person layout instead.
      UserInfo user = this.data.userProfile.user;
      if (user != null)
      {
        PersonDetailPageView.getPersonLayout(this.view).setVisibility(View.VISIBLE);
        if (user != null)
        {
          // An empty string hides the matching view. The avatar is requested as a 64dip square,
          // converted to pixels and passed into the resized-image URL.
          if (!user.profileImageBig.equals(""))
          {
            PersonDetailPageView.getAvatarView(this.view).setVisibility(View.VISIBLE);
            int avatarSize = DensityUtil.dipToPx(this.activity, 64.0F);
            PersonDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, user.profileImageBig, avatarSize, avatarSize), PersonDetailPageView.getAvatarView(this.view), PersonDetailPageView.getActivity(this.view).defaultImage, 0, 0, null, 0);
          }
          else
          {
            PersonDetailPageView.getAvatarView(this.view).setVisibility(View.GONE);
          }
          if (!user.nick.equals(""))
          {
            PersonDetailPageView.getNameView(this.view).setVisibility(View.VISIBLE);
            PersonDetailPageView.getNameView(this.view).setText(user.nick);
          }
          else
          {
            PersonDetailPageView.getNameView(this.view).setVisibility(View.GONE);
          }
          // A gender of true picks the male icon; false picks the female icon.
          if (user.gender == true)
            PersonDetailPageView.getSexIcon(this.view).setBackgroundResource(R.drawable.weibo_user_male);
          else
            PersonDetailPageView.getSexIcon(this.view).setBackgroundResource(R.drawable.weibo_user_female);
          if (!user.location.equals(""))
          {
            PersonDetailPageView.getLocationView(this.view).setVisibility(View.VISIBLE);
            PersonDetailPageView.getLocationView(this.view).setText(user.location);
          }
          else
          {
            PersonDetailPageView.getLocationView(this.view).setVisibility(View.GONE);
          }
          if (!user.description.equals(""))
          {
            PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.VISIBLE);
            PersonDetailPageView.getDescriptionView(this.view).setText(user.description);
          }
          else
          {
            PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.GONE);
          }
          // three equal columns across the view
          PersonDetailPageView.getWeiboLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getPageWidth(this.view) / 3 - 10);
          // With a page width of 720, each column gets 720 / 3 - 10 = 230 pixels. Integer division
          // drops the remainder, so 721 also gives 230.
          PersonDetailPageView.getFriendLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getPageWidth(this.view) / 3 - 10);
          PersonDetailPageView.getFollowLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getPageWidth(this.view) / 3 - 10);
          // Each count is joined with an empty string to make text. Its label comes from the same
          // item.
          PersonDetailPageView.getWeiboNumView(this.view).setText(user.tweetItem.count + "");
          PersonDetailPageView.getWeiboTextView(this.view).setText(user.tweetItem.text);
          PersonDetailPageView.getFriendNumView(this.view).setText(user.friendItem.count + "");
          PersonDetailPageView.getFriendTextView(this.view).setText(user.friendItem.text);
          PersonDetailPageView.getFollowNumView(this.view).setText(user.followerItem.count + "");
          PersonDetailPageView.getFollowTextView(this.view).setText(user.followerItem.text);
          // Each column opens its own list by running its item's action: tweets, following, then
          // followers.
          PersonDetailPageView.getWeiboLayout(this.view).setOnClickListener(new OpenUserTweetsListener(this, user));

          PersonDetailPageView.getFriendLayout(this.view).setOnClickListener(new OpenFollowingListener(this, user));

          PersonDetailPageView.getFollowLayout(this.view).setOnClickListener(new OpenFansListener(this, user));
        }
        // A present friendship shows the follow button with the entry's text. When enabled it uses
        // the follow background and white text (-1 is opaque white); otherwise it uses the other
        // background and color.
        FriendshipInfo friendship = this.data.userProfile.friendship;
        if (friendship != null)
        {
          PersonDetailPageView.getFollowButton(this.view).setVisibility(View.VISIBLE);
          PersonDetailPageView.getFollowButton(this.view).setText(friendship.text);
          if (friendship.enabled)
          {
            PersonDetailPageView.getFollowButton(this.view).setBackgroundResource(R.drawable.bg_buttom_follow);
            PersonDetailPageView.getFollowButton(this.view).setTextColor(-1);
          }
          else
          {
            PersonDetailPageView.getFollowButton(this.view).setBackgroundResource(R.drawable.bg_buttom_letter);
            PersonDetailPageView.getFollowButton(this.view).setTextColor(this.view.getResources().getColor(R.color.detail_person_other));
          }
          PersonDetailPageView.getFollowButton(this.view).setOnClickListener(new FollowButtonListener(this, friendship));
        }
        else
        {
          PersonDetailPageView.getFollowButton(this.view).setVisibility(View.GONE);
        }
        FriendshipInfo directMessage = this.data.userProfile.directMessage;
        if (directMessage != null)
        {
          PersonDetailPageView.getMessageButton(this.view).setVisibility(View.VISIBLE);

          // A disabled message button stays visible but cannot be pressed. Only an enabled one
          // gets the entry's text and a click listener.
          if (directMessage.enabled != true)

            PersonDetailPageView.getMessageButton(this.view).setEnabled(false);
          else
          {
            PersonDetailPageView.getMessageButton(this.view).setEnabled(true);
            PersonDetailPageView.getMessageButton(this.view).setText(directMessage.text);

            PersonDetailPageView.getMessageButton(this.view).setOnClickListener(new SendMessageListener(this, directMessage));
          }
        }
        else
        {
          PersonDetailPageView.getMessageButton(this.view).setVisibility(View.GONE);
        }
      }
      else
      {
        PersonDetailPageView.getPersonLayout(this.view).setVisibility(View.GONE);
      }
      // A missing timeline hides both the list and the more button. Otherwise a new
      // PersonFeedAdapter is built over the page's tweets on each run.
      TweetPage page = this.data.timeline;
      if (page != null)
      {
        PersonDetailPageView.getListView(this.view).setVisibility(View.VISIBLE);
        PersonFeedAdapter adapter = new PersonFeedAdapter(this.view, this.activity, page.tweets);
        PersonDetailPageView.getListView(this.view).setAdapter(adapter);

        // The more button appears only when the page carries a more action.
        if (page.more != null)
        {
          PersonDetailPageView.getMoreButton(this.view).setVisibility(View.VISIBLE);

          PersonDetailPageView.getMoreButton(this.view).setOnClickListener(new OpenMoreTweetsListener(this, page));
        }
        else
        {
          PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
        }
      }
      else
      {
        PersonDetailPageView.getListView(this.view).setVisibility(View.GONE);

        PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
      }
    }
  }
}
