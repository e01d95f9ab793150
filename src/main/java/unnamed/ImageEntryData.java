package unnamed;

public final class ImageEntryData extends CategoryItem {
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible when the class changes.
	 */
	private static final long serialVersionUID = -892905031929311426L;
}
