/*
 * Holds the child views of a full-list row, including its retweet section, and keeps no other
 * state.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FullItemHolder {
	ImageView avatar;
	ImageView picture;
	TextView name;
	TextView createTime;
	TextView content;
	TextView commentNumber;
	TextView forwardNumber;
	RelativeLayout reTweetLayout;
	TextView reTweetName;
	TextView reTweetContent;
	ImageView reTweetPicture;

	private FullItemHolder(ListFullAdapter adapter) {
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one, which
	 * stores nothing.
	 */
	FullItemHolder(ListFullAdapter adapter, byte unused) {
		this(adapter);
	}
}
