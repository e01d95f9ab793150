/*
 * A CategoryItem with only its name set, which FullListAdapter draws as its load-more row.
 */
package unnamed;

public final class ShopHeaderEntry extends CategoryItem {
	private static final long serialVersionUID = 8349953933591718290L;

	ShopHeaderEntry(String cataName) {
		this.cataName = cataName;
	}
}
