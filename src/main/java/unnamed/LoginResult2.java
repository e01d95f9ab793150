package unnamed;

public final class LoginResult2 {

	public StatusInfo statusInfo;
	
	public String loginStr = "";
	
	public LoginResult2(final JsonWrapper wrapper) throws JsonException {
		statusInfo = new StatusInfo(wrapper.has("StatusInfo") ? wrapper.getObject("StatusInfo") : null);

		if (statusInfo.success) {
			loginStr = wrapper.has("LoginStr") ? wrapper.getString("LoginStr") : "";
		}
	}
}
