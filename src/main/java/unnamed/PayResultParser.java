package unnamed;

import org.json.JSONObject;

/**
 * 支付宝安全支付的返回结果：resultStatus={..};memo={..};result={..}，验证result的签名
 */
final class PayResultParser {
	private String content;

	PayResultParser(String content) {
		this.content = content;
	}

	/**
	 * 验签：0 参数无效，1 验签失败，2 验签通过
	 */
	final int verify(String publicKey) {
		int ret = 2;
		try {
			JSONObject obj = AppUtils.parseQuery(content, ";");
			String result = obj.getString("result");
			// Drops the first and last characters, the braces of result={..}.
			result = result.substring(1, result.length() - 1);
			// The signed text is everything before &sign_type=. If that marker is absent, indexOf
			// gives -1, substring throws, and the result is 0.
			String signContent = result.substring(0, result.indexOf("&sign_type="));
			JSONObject resultObj = AppUtils.parseQuery(result, "&");
			String signType = resultObj.getString("sign_type").replace("\"", "");
			String sign = resultObj.getString("sign").replace("\"", "");
			if (signType.equalsIgnoreCase("RSA") && !AppUtils.verifySignature(signContent, sign, publicKey))
				ret = 1;
		} catch (Exception e) {
			ret = 0;
		}
		return ret;
	}
}
