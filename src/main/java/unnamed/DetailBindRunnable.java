/*
 * Binds a TweetDetail to the detail page. It loads the author's avatar and nick and the body text.
 * It then shows either the post's own picture or the block for a reposted tweet. It sets the time
 * and both tab labels. By the view's refresh state it installs a list adapter over detail.comments
 * (state 1) or over detail.forwards (state 2). Last, it wires the forward, comment and share
 * buttons. The click listeners it creates all receive this object and later read its pageView,
 * detail and activity fields, so those fields stay fixed.
 */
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
		// A null detail leaves the whole page unbound, buttons included.
		if (this.detail != null) {
			if (this.detail.tweet != null) {
				Tweet status = this.detail.tweet;
				if (status.author != null) {
					// An empty big profile image leaves the avatar view as it was and attaches no
					// listener to it.
					if (!status.author.profileImageBig.equals("")) {
						// 48 dp converted to pixels is used as both width and height of the
						// resized avatar URL.
						int size = DensityUtil.dipToPx(this.activity, 48.0F);
						WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, status.author.profileImageBig, size, size), WeiboDetailPageView.getAvatar(pageView), WeiboDetailPageView.getActivity(pageView).defaultImage,
								0, 0, null, 0);
						WeiboDetailPageView.getAvatar(pageView).setOnClickListener(new AvatarProfileClickListener(this, status));
					}
					if (!status.author.nick.equals("")) {
						WeiboDetailPageView.getUsername(pageView).setText(status.author.nick);
						
						WeiboDetailPageView.getUsername(pageView).setOnClickListener(new NameProfileClickListener(this, status));
					}
					// Body text is set only when contents exist; otherwise the content view keeps
					// what it had.
					if (status.contents != null && status.contents.size() != 0) {
						WeiboDetailPageView.setRichText(pageView, status.contents, WeiboDetailPageView.getContent(pageView));
					}
				}
				// Three cases. If the post has its own picture, it shows that picture and hides
				// the repost block, even when reTweet is set. With no picture and no repost, both
				// are hidden. Otherwise only the repost block shows.
				if (status.image != null && !status.image.pic.equals("")) {
					WeiboDetailPageView.getPicture(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getReTweetLayout(pageView).setVisibility(View.GONE);
					// The picture is requested as a square of 150 dp converted to pixels.
					int size = DensityUtil.dipToPx(this.activity, 150.0F);
					WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, status.image.pic, size, size), WeiboDetailPageView.getPicture(pageView), WeiboDetailPageView.getActivity(pageView).defaultImage,
							0, 0, null, 0);
					WeiboDetailPageView.getPicture(pageView).setOnClickListener(new ImagePreviewClickListener(this, status));
				} else if (status.reTweet == null) {
					WeiboDetailPageView.getReTweetLayout(pageView).setVisibility(View.GONE);
					WeiboDetailPageView.getPicture(pageView).setVisibility(View.GONE);
				} else {
					WeiboDetailPageView.getReTweetLayout(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getPicture(pageView).setVisibility(View.GONE);
					if (status.reTweet != null) {
						Tweet forwardStatus = status.reTweet;
						if (!forwardStatus.author.nick.equals("")) {
							WeiboDetailPageView.getReTweetName(pageView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.getReTweetName(pageView).setText(forwardStatus.author.nick);
							WeiboDetailPageView.getReTweetName(pageView).setOnClickListener(new ForwardProfileClickListener(this, forwardStatus));
						} else {
							WeiboDetailPageView.getReTweetName(pageView).setVisibility(View.GONE);
						}

						// The reposted tweet's text and picture are each shown or hidden, so a
						// rebind does not leave stale views visible.
						if (forwardStatus.contents != null && forwardStatus.contents.size() != 0) {
							WeiboDetailPageView.getReTweetContent(pageView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.setRichText(pageView, forwardStatus.contents, WeiboDetailPageView.getReTweetContent(pageView));
						} else {
							WeiboDetailPageView.getReTweetContent(pageView).setVisibility(View.GONE);
						}
						if (forwardStatus.image == null || forwardStatus.image.pic.equals("")) {
							WeiboDetailPageView.getReTweetPicture(pageView).setVisibility(View.GONE);
						} else {
							WeiboDetailPageView.getReTweetPicture(pageView).setVisibility(View.VISIBLE);
							int size = DensityUtil.dipToPx(this.activity, 150.0F);
							WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(this.activity, AppUtils.buildResizedImageUrl(this.activity, forwardStatus.image.pic, size, size), WeiboDetailPageView.getReTweetPicture(pageView),
									WeiboDetailPageView.getActivity(pageView).defaultImage, 0, 0, null, 0);
							WeiboDetailPageView.getReTweetPicture(pageView).setOnClickListener(new ForwardImagePreviewClickListener(this, forwardStatus));
						}
						// These two counters show the reposted tweet's numbers, and they are set
						// only in this branch. A post with its own picture or no repost leaves
						// them untouched.
						WeiboDetailPageView.getCommentNumber(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString (
								R.string.comment) + forwardStatus.commentNumber);
						WeiboDetailPageView.getForwardNumber(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString (
								R.string.forward) + forwardStatus.forwardNumber);
					}
				}
				if (!status.createAt.equals("")) {
					WeiboDetailPageView.getCreateTime(pageView).setText(status.createAt);
				}
				// The tab labels use the outer post's counts, for example the forward string
				// followed by ":12".
				WeiboDetailPageView.getForwardList(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.forward) + ":" + status.forwardNumber);

				WeiboDetailPageView.getForwardList(pageView).setOnClickListener(new ForwardTabClickListener(this));

				// The comment tab starts highlighted. The forward tab keeps its layout color until
				// one of the tab runnables recolors both.
				WeiboDetailPageView.getCommentList(pageView).setTextColor(this.pageView.getResources().getColor(R.color.listtitlecolor));
				WeiboDetailPageView.getCommentList(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.comment) + ":" + status.commentNumber);

				WeiboDetailPageView.getCommentList(pageView).setOnClickListener(new CommentTabClickListener(this));
			}
			// The refresh state picks the list. State 1 wraps detail.comments and stores it in the
			// forward-adapter slot. State 2 wraps detail.forwards and stores it in the
			// comment-adapter slot. Any other state, or an empty list, binds no adapter.
			switch (WeiboDetailPageView.getRefreshState(this.pageView))
			{
			case 1:
				if ((this.detail.comments != null) && (this.detail.comments.items.size() > 0)) {
					// The adapter keeps detail.comments.items by reference, so the see-more row
					// below is added to the detail's own list.
					WeiboDetailPageView.setForwardAdapter(this.pageView, new CommentListAdapter(this.pageView, this.activity, this.detail.comments.items));
					if ((this.detail.comments.items.size() > 0) && (this.detail.comments.more != null)) {
						WeiboDetailPageView.getForwardAdapter(this.pageView).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.pageView).getString(R.string.seemore)));
					}
					WeiboDetailPageView.getDetailList(this.pageView).setAdapter(WeiboDetailPageView.getForwardAdapter(this.pageView));
				}
				break;
			case 2:
				if ((this.detail.forwards != null) && (this.detail.forwards.items.size() > 0)) {
					WeiboDetailPageView.setCommentAdapter(this.pageView, new CommentListAdapter(this.pageView, this.activity, this.detail.forwards.items));
					if ((this.detail.forwards.items.size() > 0) && (this.detail.forwards.more != null)) {
						WeiboDetailPageView.getCommentAdapter(this.pageView).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(this.pageView).getString(R.string.seemore)));
						WeiboDetailPageView.setNextPageAction(this.pageView, this.detail.forwards.more);
					}
					WeiboDetailPageView.getDetailList(this.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(this.pageView));
				}
				break;
			}
			// The forward and comment buttons get listeners only when their action items exist;
			// the share button gets one whenever detail is non-null.
			if (this.detail.forward != null) {
				WeiboDetailPageView.getForwardButton(pageView).setOnClickListener(new ForwardLinkClickListener(this));
			}
			if (this.detail.comment != null) {
				WeiboDetailPageView.getCommentButton(pageView).setOnClickListener(new CommentLinkClickListener(this));
			}
			WeiboDetailPageView.getShareButton(this.pageView).setOnClickListener(new ShareClickListener3(this));
		}
	}
}
