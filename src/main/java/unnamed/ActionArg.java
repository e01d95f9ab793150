package unnamed;

/**
 * 表单提交时上传的附件（文件名、数据、字段名、类型）.
 */
public final class ActionArg {
	/**
	 * Plain holder. The byte array is stored as given, not copied.
	 */
	public String fileName;
	public byte[] data;
	public String fieldName;
	public String contentType;

	public ActionArg(String fileName, byte[] data, String fieldName,
			String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.fieldName = fieldName;
		this.contentType = contentType;
	}
}
