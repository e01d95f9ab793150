package unnamed;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.PersonDetailPageView;

public final class PersonDetailContentUpdater
  implements Runnable
{
  private PersonDetailPageView view;
  private UserTimelineBundle data;
  final BaseActivity activity;

  public PersonDetailContentUpdater(PersonDetailPageView paramPersonDetailPageView, UserTimelineBundle paramUserTimeline, BaseActivity activity)
  {
    this.view = paramPersonDetailPageView;
    this.data = paramUserTimeline;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    if (this.data != null)
    {
      UserInfo _user = this.data.userProfile.info;
      if (_user != null)
      {
        PersonDetailPageView.getHeaderLayout(this.view).setVisibility(0);
        if (_user != null)
        {
          if (!_user.profileImageBig.equals(""))
          {
            PersonDetailPageView.getAvatarView(this.view).setVisibility(0);
            int _t1 = DensityUtil.dipToPx(this.activity, 64.0F);
            PersonDetailPageView.getActivity(this.view).imageLoader.display(this.activity, AppUtils.buildResizedImageUrl(this.activity, _user.profileImageBig, _t1, _t1), PersonDetailPageView.getAvatarView(this.view), PersonDetailPageView.getActivity(this.view).displayOptions, 0, 0, null, 0);
          }
          else
          {
            PersonDetailPageView.getAvatarView(this.view).setVisibility(8);
          }
          if (!_user.nick.equals(""))
          {
            PersonDetailPageView.getNickView(this.view).setVisibility(0);
            PersonDetailPageView.getNickView(this.view).setText(_user.nick);
          }
          else
          {
            PersonDetailPageView.getNickView(this.view).setVisibility(8);
          }
          if (_user.gender == true)
            PersonDetailPageView.getGenderView(this.view).setBackgroundResource(R.drawable.weibo_user_male);
          else
            PersonDetailPageView.getGenderView(this.view).setBackgroundResource(R.drawable.weibo_user_female);
          if (!_user.location.equals(""))
          {
            PersonDetailPageView.getLocationView(this.view).setVisibility(0);
            PersonDetailPageView.getLocationView(this.view).setText(_user.location);
          }
          else
          {
            PersonDetailPageView.getLocationView(this.view).setVisibility(8);
          }
          if (!_user.description.equals(""))
          {
            PersonDetailPageView.getDescriptionView(this.view).setVisibility(0);
            PersonDetailPageView.getDescriptionView(this.view).setText(_user.description);
          }
          else
          {
            PersonDetailPageView.getDescriptionView(this.view).setVisibility(8);
          }
          // three equal columns across the view
          PersonDetailPageView.getTweetsLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3 - 10);
          PersonDetailPageView.getFriendsLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3 - 10);
          PersonDetailPageView.getFollowersLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3 - 10);
          PersonDetailPageView.getTweetCountView(this.view).setText(_user.tweetItem.count + "");
          PersonDetailPageView.getTweetTextView(this.view).setText(_user.tweetItem.text);
          PersonDetailPageView.getFriendCountView(this.view).setText(_user.friendItem.count + "");
          PersonDetailPageView.getFriendTextView(this.view).setText(_user.friendItem.text);
          PersonDetailPageView.getFollowerCountView(this.view).setText(_user.followerItem.count + "");
          PersonDetailPageView.getFollowerTextView(this.view).setText(_user.followerItem.text);
          PersonDetailPageView.getTweetsLayout(this.view).setOnClickListener(new OpenUserProfileListener(this, _user));

          PersonDetailPageView.getFriendsLayout(this.view).setOnClickListener(new OpenFollowingListener(this, _user));

          PersonDetailPageView.getFollowersLayout(this.view).setOnClickListener(new OpenFansListener(this, _user));
        }
        FriendshipInfo _follow = this.data.userProfile.followAction;
        if (_follow != null)
        {
          PersonDetailPageView.getFollowButton(this.view).setVisibility(0);
          PersonDetailPageView.getFollowButton(this.view).setText(_follow.text);
          if (_follow.enabled)
          {
            PersonDetailPageView.getFollowButton(this.view).setBackgroundResource(R.drawable.bg_buttom_follow);
            PersonDetailPageView.getFollowButton(this.view).setTextColor(-1);
          }
          else
          {
            PersonDetailPageView.getFollowButton(this.view).setBackgroundResource(R.drawable.bg_buttom_letter);
            PersonDetailPageView.getFollowButton(this.view).setTextColor(this.view.getResources().getColor(R.color.detail_person_other));
          }
          PersonDetailPageView.getFollowButton(this.view).setOnClickListener(new FollowButtonListener(this, _follow));
        }
        else
        {
          PersonDetailPageView.getFollowButton(this.view).setVisibility(8);
        }
        FriendshipInfo _letter = this.data.userProfile.messageAction;
        if (_letter != null)
        {
          PersonDetailPageView.getMessageButton(this.view).setVisibility(0);

          if (_letter.enabled != true)

            PersonDetailPageView.getMessageButton(this.view).setEnabled(false);
          else
          {
            PersonDetailPageView.getMessageButton(this.view).setEnabled(true);
            PersonDetailPageView.getMessageButton(this.view).setText(_letter.text);

            PersonDetailPageView.getMessageButton(this.view).setOnClickListener(new SendMessageListener(this, _letter));
          }
        }
        else
        {
          PersonDetailPageView.getMessageButton(this.view).setVisibility(8);
        }
      }
      else
      {
        PersonDetailPageView.getHeaderLayout(this.view).setVisibility(8);
      }
      TweetPage _page = this.data.timeline;
      if (_page != null)
      {
        PersonDetailPageView.getTimelineList(this.view).setVisibility(0);
        PersonFeedAdapter _adapter = new PersonFeedAdapter(this.view, this.activity, _page.tweets);
        PersonDetailPageView.getTimelineList(this.view).setAdapter(_adapter);

        if (_page.more != null)
        {
          PersonDetailPageView.getMoreButton(this.view).setVisibility(0);

          PersonDetailPageView.getMoreButton(this.view).setOnClickListener(new OpenRelationListener(this, _page));
        }
        else
        {
          PersonDetailPageView.getMoreButton(this.view).setVisibility(8);
        }
      }
      else
      {
        PersonDetailPageView.getTimelineList(this.view).setVisibility(8);

        PersonDetailPageView.getMoreButton(this.view).setVisibility(8);
      }
    }
  }
}
