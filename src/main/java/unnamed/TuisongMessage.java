/*
 * Parses one binary push packet into this object's fields and removes the matching entry from the
 * push service's pending queue. Only headers 2 and 3 are parsed, and any other header just closes
 * both streams. The fixed part is read big-endian by DataInputStream: version, command ID and
 * random ID as shorts, 32 ASCII bytes of MD5, an int time and a short body length, 45 bytes with
 * the header. A positive length hands the stream on to MessageBody.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import com.pelvazo.app.client1471151.MyApplication;
import com.pelvazo.app.client1471151.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 
 * 推送消息。
 */
public final class TuisongMessage {
	
	/**
	 * 标识。
	 */
	public String md5;
	
	/**
	 * 版本号。
	 */
	public short version;
	
	/**
	 * 命令ID。
	 */
	short cmdId;
	
	/**
	 * 随机ID。
	 */
	public short randomId;
	
	/**
	 * 长度。
	 */
	private short length;
	
	/**
	 * 主体。
	 */
	public MessageBody body;
	
	/**
	 * 时间。
	 */
	public int time;
	
	/**
	 * 包头。
	 */
	private byte header;
	
	/**
	 * 初始化推送消息。
	 */
	public TuisongMessage() {
	}
	
	/**
	 * 解析推送数据。
	 * @param messageData 消息数据。
	 */
	public final void parse(byte[] messageData) {
		ByteArrayInputStream byteInput = new ByteArrayInputStream(messageData);
		DataInputStream input = new DataInputStream(byteInput);
		try {
			AppUtils.logDebug("TuisongService", "getMsgData");
			header = input.readByte();
			AppUtils.logDebug("TuisongService", "hand = " + header);
			if (header == 2 || header == 3) {
				version = input.readShort();
				AppUtils.logDebug("TuisongService", "vison = " + version);
				cmdId = input.readShort();
				AppUtils.logDebug("TuisongService", "cmdID = " + cmdId);
				randomId = input.readShort();
				AppUtils.logDebug("TuisongService", "randomID = " + randomId);
				// 提取md5
				byte[] md5Data = new byte[32];
				for (int i = 0; i < md5Data.length; i++) {
					md5Data[i] = input.readByte();
				}
				if (MyApplication.instance.getString(R.string.debugLog).equals(
						"1")) {
					System.out.println();
				}
				try {
					md5 = new String(md5Data, "US-ASCII");
				} catch (UnsupportedEncodingException e) {

					e.printStackTrace();
				}
				AppUtils.logDebug("TuisongService", "MD5 = " + md5);
				time = input.readInt();
				AppUtils.logDebug("TuisongService", "time = " + time);
				length = input.readShort();
				AppUtils.logDebug("TuisongService", "length = " + length);
				// A zero or negative length leaves body untouched, so it keeps any earlier value.
				if (length > 0) {
					body = new MessageBody(this, input, cmdId, length);

				}
				// Any queued message whose messageId equals this randomId is removed; the i--
				// keeps the loop from skipping the element that shifts into the freed slot.
				for (int i = 0; i < TuisongService.pendingMessages.size(); i++) {
					if (randomId == ((AppUtils) TuisongService.pendingMessages.elementAt(i)).messageId) {
						AppUtils.logDebug("TuisongService", "removeMsg");
						TuisongService.pendingMessages.remove(i--);
					}
				}
				AppUtils.logDebug("TuisongService",
						"MSG size = " + TuisongService.pendingMessages.size());
				AppUtils.logDebug("TuisongService",
						"--------------华丽丽的分割线--------------");
			} else {

				input.close();
				byteInput.close();
			}

		} catch (IOException e) {

			// A truncated packet ends here with an EOFException, and the fields read before it
			// keep their new values.
			e.printStackTrace();
		}
	}
}
