/*
 * CategoryItem subclass that carries only a catalog name, set by its constructor.
 */
package unnamed;

public final class ListTextEntry extends CategoryItem {
	private static final long serialVersionUID = -7839830289773029825L;
	ListTextEntry(String cataName) {
		this.cataName = cataName;
	}
}
