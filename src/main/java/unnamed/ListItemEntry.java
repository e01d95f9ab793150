/*
 * Empty CategoryItem subclass that only fixes its own serialization version identifier.
 */
package unnamed;

public final class ListItemEntry extends CategoryItem {
	private static final long serialVersionUID = 6743961097064079874L;
}
