// Stand-in for the maker's socket push client service: it opens no socket; push bytes handed to it
// in the "data" extra of its start intent go to the project's TuisongMessage.parse, and a notice that
// they carry is broadcast to the app as "android.cn.zhui.push" + SoftID, as the push client does.
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Vector;

import unnamed.TuisongMessage;
import unnamed.ZhuiNotice;

public class TuisongService extends Service {
	// messages announced by keep-alive packets (MessageBody)
	public static Vector b = new Vector();
	// messages waiting for the server's answer (TuisongMessage)
	public static Vector pendingMessages = new Vector();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		byte[] data = intent == null ? null : intent.getByteArrayExtra("data");
		if (data != null) {
			TuisongMessage message = new TuisongMessage();
			message.parse(data);
			ZhuiNotice notice = message.body == null ? null : message.body.payload;
			if (notice != null) {
				sendBroadcast(new Intent("android.cn.zhui.push" + notice.softId).setPackage(getPackageName())
						.putExtra("SCID", notice.scid).putExtra("SoftID", notice.softId)
						.putExtra("NewLastID", notice.newLastId).putExtra("NewContent", notice.newContent)
						.putExtra("ZhuiType", notice.zhuiType).putExtra("ZhuiID", notice.zhuiId));
			}
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
