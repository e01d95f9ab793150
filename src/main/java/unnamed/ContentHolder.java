/*
 * Pairs a ZoneInfo target with a ContentCard and marks the pair valid; the isFix argument is
 * accepted but not stored.
 */
package unnamed;

import java.io.Serializable;

public final class ContentHolder implements Serializable {
	private static final long serialVersionUID = 4706805996733407401L;

	public boolean valid = false;
	
	public ZoneInfo target = null;
	
	public ContentCard content = null;

	public ContentHolder(boolean isFix, final ZoneInfo target, final ContentCard content) {
		this.valid = true;
		this.target = target;
		this.content = content;
	}
}
