package unnamed;

public final class LoginResult {
	public StatusInfo status;
	public String loginStr = "";
	public String userName = "";
	public String password = "";

	public LoginResult(JsonWrapper jobj) throws JsonException {
		status = new StatusInfo(jobj.has("StatusInfo") ? jobj.getObject("StatusInfo") : null);
		if (status.success) {
			loginStr = jobj.has("LoginStr") ? jobj.getString("LoginStr") : "";
			userName = jobj.has("UserName") ? jobj.getString("UserName") : "";			
			password = jobj.has("PassWord") ? jobj.getString("PassWord") : "";
		}
	}
}
