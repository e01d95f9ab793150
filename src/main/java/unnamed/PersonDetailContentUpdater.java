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
      UserInfo _user = this.data.userProfile.user;
      if (_user != null)
      {
        PersonDetailPageView.getPersonLayout(this.view).setVisibility(0);
        if (_user != null)
        {
          if (!_user.profileImageBig.equals(""))
          {
            PersonDetailPageView.getAvatarView(this.view).setVisibility(0);
            int _t1 = DensityUtil.dipToPx(this.activity, 64.0F);
            PersonDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, _user.profileImageBig, _t1, _t1), PersonDetailPageView.getAvatarView(this.view), PersonDetailPageView.getActivity(this.view).defaultImage, 0, 0, null, 0);
          }
          else
          {
            PersonDetailPageView.getAvatarView(this.view).setVisibility(8);
          }
          if (!_user.nick.equals(""))
          {
            PersonDetailPageView.getNameView(this.view).setVisibility(0);
            PersonDetailPageView.getNameView(this.view).setText(_user.nick);
          }
          else
          {
            PersonDetailPageView.getNameView(this.view).setVisibility(8);
          }
          if (_user.gender == true)
            PersonDetailPageView.getSexIcon(this.view).setBackgroundResource(R.drawable.weibo_user_male);
          else
            PersonDetailPageView.getSexIcon(this.view).setBackgroundResource(R.drawable.weibo_user_female);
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
          PersonDetailPageView.getWeiboLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getPageWidth(this.view) / 3 - 10);
          PersonDetailPageView.getFriendLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getPageWidth(this.view) / 3 - 10);
          PersonDetailPageView.getFollowLayout(this.view).getLayoutParams().width = (PersonDetailPageView.getPageWidth(this.view) / 3 - 10);
          PersonDetailPageView.getWeiboNumView(this.view).setText(_user.tweetItem.count + "");
          PersonDetailPageView.getWeiboTextView(this.view).setText(_user.tweetItem.text);
          PersonDetailPageView.getFriendNumView(this.view).setText(_user.friendItem.count + "");
          PersonDetailPageView.getFriendTextView(this.view).setText(_user.friendItem.text);
          PersonDetailPageView.getFollowNumView(this.view).setText(_user.followerItem.count + "");
          PersonDetailPageView.getFollowTextView(this.view).setText(_user.followerItem.text);
          PersonDetailPageView.getWeiboLayout(this.view).setOnClickListener(new OpenUserProfileListener(this, _user));

          PersonDetailPageView.getFriendLayout(this.view).setOnClickListener(new OpenFollowingListener(this, _user));

          PersonDetailPageView.getFollowLayout(this.view).setOnClickListener(new OpenFansListener(this, _user));
        }
        FriendshipInfo _follow = this.data.userProfile.friendship;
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
        FriendshipInfo _letter = this.data.userProfile.directMessage;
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
        PersonDetailPageView.getPersonLayout(this.view).setVisibility(8);
      }
      TweetPage _page = this.data.timeline;
      if (_page != null)
      {
        PersonDetailPageView.getListView(this.view).setVisibility(0);
        PersonFeedAdapter _adapter = new PersonFeedAdapter(this.view, this.activity, _page.tweets);
        PersonDetailPageView.getListView(this.view).setAdapter(_adapter);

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
        PersonDetailPageView.getListView(this.view).setVisibility(8);

        PersonDetailPageView.getMoreButton(this.view).setVisibility(8);
      }
    }
  }
}
