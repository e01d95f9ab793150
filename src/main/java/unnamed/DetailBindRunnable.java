package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

public final class DetailBindRunnable implements Runnable {
	
	final WeiboDetailPageView pageView;
	final TweetDetail detail;
	final BaseActivity activity;
	
	public DetailBindRunnable(WeiboDetailPageView view, TweetDetail detail, BaseActivity activity) {
		pageView = view;
		this.detail = detail;
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if (this.detail != null) {
			if (this.detail.tweet != null) {
				Tweet status = this.detail.tweet;
				if (status.user != null) {
					if (!status.user.largeAvatarUrl.equals("")) {
						int size = DensityUtil.dipToPx(this.activity, 48.0F);
						WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(this.activity, ZhuiUtils.getSizedImageUrl(this.activity, status.user.largeAvatarUrl, size, size), WeiboDetailPageView.getAvatar(pageView), WeiboDetailPageView.getActivity(pageView).placeholder,
								0, 0, null, 0);
						WeiboDetailPageView.getAvatar(pageView).setOnClickListener(new AvatarProfileClickListener(this, status));
					}
					if (!status.user.name.equals("")) {
						WeiboDetailPageView.getUsername(pageView).setText(status.user.name);
						
						WeiboDetailPageView.getUsername(pageView).setOnClickListener(new NameProfileClickListener(this, status));
					}
					if (status.contents != null && status.contents.size() != 0) {
						WeiboDetailPageView.setRichText(pageView, status.contents, WeiboDetailPageView.getContent(pageView));
					}
				}
				if (status.picture != null && !status.picture.source.equals("")) {
					WeiboDetailPageView.getPicture(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getReTweetLayout(pageView).setVisibility(View.GONE);
					int size = DensityUtil.dipToPx(this.activity, 150.0F);
					WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(this.activity, ZhuiUtils.getSizedImageUrl(this.activity, status.picture.source, size, size), WeiboDetailPageView.getPicture(pageView), WeiboDetailPageView.getActivity(pageView).placeholder,
							0, 0, null, 0);
					WeiboDetailPageView.getPicture(pageView).setOnClickListener(new ImagePreviewClickListener(this, status));
				} else if (status.retweet == null) {
					WeiboDetailPageView.getReTweetLayout(pageView).setVisibility(View.GONE);
					WeiboDetailPageView.getPicture(pageView).setVisibility(View.GONE);
				} else {
					WeiboDetailPageView.getReTweetLayout(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getPicture(pageView).setVisibility(View.GONE);
					if (status.retweet != null) {
						Tweet forwardStatus = status.retweet;
						if (!forwardStatus.user.name.equals("")) {
							WeiboDetailPageView.getReTweetName(pageView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.getReTweetName(pageView).setText(forwardStatus.user.name);
							WeiboDetailPageView.getReTweetName(pageView).setOnClickListener(new ForwardProfileClickListener(this, forwardStatus));
						} else {
							WeiboDetailPageView.getReTweetName(pageView).setVisibility(View.GONE);
						}

						if (forwardStatus.contents != null && forwardStatus.contents.size() != 0) {
							WeiboDetailPageView.getReTweetContent(pageView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.setRichText(pageView, forwardStatus.contents, WeiboDetailPageView.getReTweetContent(pageView));
						} else {
							WeiboDetailPageView.getReTweetContent(pageView).setVisibility(View.GONE);
						}
						if (forwardStatus.picture == null || forwardStatus.picture.source.equals("")) {
							WeiboDetailPageView.getReTweetPicture(pageView).setVisibility(View.GONE);
						} else {
							WeiboDetailPageView.getReTweetPicture(pageView).setVisibility(View.VISIBLE);
							int size = DensityUtil.dipToPx(this.activity, 150.0F);
							WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(this.activity, ZhuiUtils.getSizedImageUrl(this.activity, forwardStatus.picture.source, size, size), WeiboDetailPageView.getReTweetPicture(pageView),
									WeiboDetailPageView.getActivity(pageView).placeholder, 0, 0, null, 0);
							WeiboDetailPageView.getReTweetPicture(pageView).setOnClickListener(new ForwardImagePreviewClickListener(this, forwardStatus));
						}
						WeiboDetailPageView.getCommentNumber(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString (
								R.string.comment) + forwardStatus.commentCount);
						WeiboDetailPageView.getForwardNumber(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString (
								R.string.forward) + forwardStatus.forwardCount);
					}
				}
				if (!status.createTime.equals("")) {
					WeiboDetailPageView.getCreateTime(pageView).setText(status.createTime);
				}
				WeiboDetailPageView.getForwardList(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.forward) + ":" + status.forwardCount);

				WeiboDetailPageView.getForwardList(pageView).setOnClickListener(new ForwardTabClickListener(this));

				WeiboDetailPageView.getCommentList(pageView).setTextColor(this.pageView.getResources().getColor(R.color.listtitlecolor));
				WeiboDetailPageView.getCommentList(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.comment) + ":" + status.commentCount);

				WeiboDetailPageView.getCommentList(pageView).setOnClickListener(new CommentTabClickListener(this));
			}
			switch (WeiboDetailPageView.getRefreshState(this.pageView))
			{
			case 1:
				if ((this.detail.commentPage != null) && (this.detail.commentPage.tweets.size() > 0)) {
					WeiboDetailPageView.setForwardAdapter(this.pageView, new CommentListAdapter(this.pageView, this.activity, this.detail.commentPage.tweets));
					if ((this.detail.commentPage.tweets.size() > 0) && (this.detail.commentPage.nextPage != null)) {
						WeiboDetailPageView.getForwardAdapter(this.pageView).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.pageView).getString(R.string.seemore)));
					}
					WeiboDetailPageView.getDetailList(this.pageView).setAdapter(WeiboDetailPageView.getForwardAdapter(this.pageView));
				}
				break;
			case 2:
				if ((this.detail.forwardPage != null) && (this.detail.forwardPage.tweets.size() > 0)) {
					WeiboDetailPageView.setCommentAdapter(this.pageView, new CommentListAdapter(this.pageView, this.activity, this.detail.forwardPage.tweets));
					if ((this.detail.forwardPage.tweets.size() > 0) && (this.detail.forwardPage.nextPage != null)) {
						WeiboDetailPageView.getCommentAdapter(this.pageView).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.pageView).getString(R.string.seemore)));
						WeiboDetailPageView.setNextPage(this.pageView, this.detail.forwardPage.nextPage);
					}
					WeiboDetailPageView.getDetailList(this.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(this.pageView));
				}
				break;
			}
			if (this.detail.forwardAction != null) {
				WeiboDetailPageView.getForwardButton(pageView).setOnClickListener(new CommentLinkClickListener(this));
			}
			if (this.detail.commentAction != null) {
				WeiboDetailPageView.getCommentButton(pageView).setOnClickListener(new ForwardLinkClickListener(this));
			}
			WeiboDetailPageView.getShareButton(this.pageView).setOnClickListener(new ShareClickListener3(this));
		}
	}
}
