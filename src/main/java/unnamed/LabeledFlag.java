package unnamed;

/**
 * 
 * 带标签的标识。
 */
public final class LabeledFlag {
	
    /**
     * 初始化带标签的标识。
     * @param label 标签。
     * @param type 类型。
     * @param selected 已选定。
     */
	public LabeledFlag(String label, boolean type, boolean selected) {
		super();
		// Both defaults are overwritten here, so a null label stays null.
		this.label = label;
		this.selected = selected;
	}
	
	/**
	 * 标签。
	 */
	public String label = "";
	
	/**
	 * 已选定。
	 */
	public boolean selected = false;
	
}
