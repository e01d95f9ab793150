package unnamed;

public final class ListEntryData extends NewsItem {
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible when the class changes.
	 */
	private static final long serialVersionUID = 8604898584680726441L;
}
