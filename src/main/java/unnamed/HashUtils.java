package unnamed;

import java.security.MessageDigest;

/**
 * MD5摘要（小写十六进制），用于终端标识、签名和缓存文件名.
 */
public final class HashUtils {

	public static String hash(String text) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// OR-ing 0x100 forces three hex digits, so substring(1) keeps the leading zero:
				// 0x0a gives "10a", then "0a".
				sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
