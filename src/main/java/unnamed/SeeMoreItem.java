/*
 * A Tweet that only carries a label in extra; CommentListAdapter uses that non-empty extra to draw
 * it as a see-more row.
 */
package unnamed;

public final class SeeMoreItem extends Tweet {

	private static final long serialVersionUID = -8846150665668680502L;
	
	SeeMoreItem(String text) {
		this.extra = text;
	}
 }
