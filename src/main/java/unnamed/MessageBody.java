/*
 * Parses one push packet body from a stream, with a layout chosen by the command id. Ids other
 * than 3 and 4 start with a status byte, a four-byte IPv4 address and an unsigned port. Id 1 may
 * add a redirect address, and id 2 adds a counted list of entries that are merged into
 * TuisongService.b. Ids 3 and 4 carry dataLen bytes of UTF-8 JSON that become payload. Read errors
 * are printed and leave the remaining fields at their defaults.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;
import org.json.JSONObject;
import org.json.JSONException;

// # 短消息封包
public final class MessageBody {
	private byte msgNum;
	public byte redirect; // 是否需要重定向，1是0否
	private String data; // 消息内容(json)
	private int port;
	public String ip = "";
	public String redirectIp;
	public int redirectPort;
	private byte status; // 状态
	/**
	 * Entries parsed from an id-2 packet, in stream order.
	 */
	private Vector messages = new Vector();	

	/**
	 * Set only for ids 3 and 4 when the text parses as JSON; it stays null otherwise.
	 */
	public ZhuiNotice payload;

	public MessageBody(TuisongMessage command, DataInputStream input,
			short commandId, short dataLen) {
		super();

		try {
			// 3: MSG_MSG_RECEIVE, 4: MSG_MSG_GET
			if (commandId != 3
					&& commandId != 4) {
				this.status = input.readByte();
				AppUtils.logDebug("TuisongService", "status = " + status);

				int[] ips = new int[4];
				for (int i = 0; i < ips.length; i++) {
					// Masking with 0xFF maps the signed byte onto 0..255, so a byte of -64 becomes
					// 192.
					ips[i] = (input.readByte() & 0x00FF);
				}
				this.ip = AppUtils.joinIp(ips);
				AppUtils.logDebug("TuisongService", "ip = " + this.ip);
				// The same masking applies to the 16-bit port: a short of -1 becomes 65535.
				this.port = input.readShort() & 0x0000FFFF;
				AppUtils.logDebug("TuisongService", "port = " + this.port);
			}

			switch (commandId) {
			case 1: {

				AppUtils.logDebug("TuisongService", "----------------MSG_SYS_TOUCH---------------");

				this.redirect = input.readByte();
				AppUtils.logDebug("TuisongService", "redirect = " + this.redirect);

				// The redirect address and port are read only when the flag byte is exactly 1;
				// otherwise redirectIp stays null.
				if (this.redirect == 1) {
					int[] redirectIps = new int[4];
					for (int i = 0; i < redirectIps.length; i++) {
						redirectIps[i] = (input.readByte() & 0x00FF);
					}
					this.redirectIp = AppUtils.joinIp(redirectIps);
					AppUtils.logDebug("TuisongService", "redirectIP = " + this.redirectIp);
					this.redirectPort = input.readShort() & 0x0000FFFF;
					AppUtils.logDebug("TuisongService", "redirectPort = " + this.redirectPort);
				}
				break;
			}

			case 2: {

				AppUtils.logDebug("TuisongService", "----------------MSG_SYS_KEEPALIVE---------------");

				this.msgNum = input.readByte();

				AppUtils.logDebug("TuisongService", "msgNum = " + this.msgNum);

				// msgNum is a signed byte, so a count above 127 reads as negative and no entries
				// are read.
				for (int i = 0; i < this.msgNum; i++) {
					this.messages.add(new AppUtils(input));

					boolean known = false;
					// Each new entry is matched by messageId against TuisongService.b. On a match,
					// that element's zoneId is incremented and the element is removed once zoneId
					// exceeds 5; an entry with no match is appended.
					for (int j = 0; j < TuisongService.b.size(); j++) {
						if (((AppUtils) this.messages.elementAt(i)).messageId == ((AppUtils) TuisongService.b
								.elementAt(j)).messageId) {
							known = true;
							((AppUtils) TuisongService.b.elementAt(j)).zoneId++;
							if (((AppUtils) TuisongService.b
									.elementAt(j)).zoneId > 5) {
								TuisongService.b.remove(j);
							}
							break;
						}

					}
					if (!known) {
						TuisongService.b.add(this.messages.elementAt(i));
					}
				}
				break;
			}

			case 3:
			case 4: {

				AppUtils.logDebug("TuisongService", "----------------MSG_MSG_RECEIVE|MSG_MSG_GET---------------");

				byte[] tempdata = new byte[dataLen];

				AppUtils.printDebug("--------------tempdata--------------");
				// Reads exactly dataLen bytes; if the stream ends first, readByte throws
				// EOFException, which the outer catch handles.
				for (int i = 0; i < tempdata.length; i++) {
					tempdata[i] = input.readByte();
				}
				AppUtils.printDebug("--------------华丽丽的分割线--------------");

				this.data = new String(tempdata, "UTF-8");

				AppUtils.logDebug("TuisongService", "data = " + this.data);

				try {
					JSONObject json = new JSONObject(this.data);
					this.payload = new ZhuiNotice(json);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
			
			}
		}
		catch (IOException e) {
			// After a read error, the object keeps whatever fields were filled before the failure.
			e.printStackTrace();
		}
	}
}
