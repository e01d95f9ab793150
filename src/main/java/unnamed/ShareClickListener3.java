/*
 * Opens ShareActivity for the post on the detail page. It passes the view's action item, and a
 * title made by formatting the sharewho string with the author's nick. It also passes the post's
 * picture and a description built by joining the text of every content piece. The post's tweet,
 * author and contents must be non-null when tapped, since each is dereferenced.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.ShareActivity;
import com.pelvazo.app.client1471151.view.WeiboDetailPageView;

import java.util.ArrayList;

final class ShareClickListener3 implements View.OnClickListener {
	
	private DetailBindRunnable host;
	
	ShareClickListener3(DetailBindRunnable host) {
		this.host = host;
	}
	
	@Override
	public final void onClick(View view) {
		Intent localIntent = new Intent(this.host.activity, ShareActivity.class);
		localIntent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(host.pageView));
		localIntent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(this.host.pageView).getString(R.string.sharewho), this.host.detail.tweet.author.nick));
		// An empty string stands in when there is no picture, so the extra is never null.
		localIntent.putExtra("ImageURL", this.host.detail.tweet.image != null ? this.host.detail.tweet.image.pic : "");
		StringBuffer description = new StringBuffer();
		// The pieces are joined with no separator; for example, "Hello " and "world" give "Hello
		// world".
		for (TweetContent content : (ArrayList<TweetContent>) this.host.detail.tweet.contents) {
			description.append(content.text);
		}
		localIntent.putExtra("Description", description.toString());
		WeiboDetailPageView.getActivity(this.host.pageView).startActivity(localIntent);
	}
}
