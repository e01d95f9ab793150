/*
 * Caches one tweet row's avatar, name and content views; the holder is stored as that row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class CommentViewHolder {
	
	ImageView avatar;
	TextView name;
	TextView content;
	
	public CommentViewHolder(CommentListAdapter adapter) {}
}
