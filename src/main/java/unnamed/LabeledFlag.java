package unnamed;

/**
 * 
 * 带标签的标识。
 */
public final class LabeledFlag {
	
    /**
     * 初始化带标签的标识。
     * @param setLabel 标签。
     * @param setType 类型。
     * @param setSelected 已选定。
     */
	public LabeledFlag(String setLabel, boolean setType, boolean setSelected) {
		super();
		label = setLabel;
		selected = setSelected;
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
