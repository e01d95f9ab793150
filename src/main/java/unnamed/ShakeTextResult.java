/*
 * NewsItem subclass whose constructor only sets its title to the given shake text.
 */
package unnamed;

public final class ShakeTextResult extends NewsItem {
	private static final long serialVersionUID = -2381610036765268920L;
	ShakeTextResult(String shakeText) {
		this.title = shakeText;
	}
}
