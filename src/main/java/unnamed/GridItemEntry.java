/*
 * Empty NewsItem subclass that only fixes its own serialization version identifier.
 */
package unnamed;

public final class GridItemEntry extends NewsItem {
	private static final long serialVersionUID = 4928038244174773571L;
}
