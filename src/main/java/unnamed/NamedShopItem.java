/*
 * A NewsItem created with only its title set.
 */
package unnamed;

public final class NamedShopItem extends NewsItem {
	private static final long serialVersionUID = 993108215512626027L;

	NamedShopItem(String title) {
		this.title = title;
	}
}
