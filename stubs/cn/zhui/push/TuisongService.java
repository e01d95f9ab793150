// Stand-in for the maker's socket push client service: it opens no socket; push bytes handed to it
// in the "data" extra of its start intent go to the project's TuisongMessage.parse.
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Vector;

import unnamed.TuisongMessage;

public class TuisongService extends Service {
	// messages announced by keep-alive packets (MessageBody)
	public static Vector b = new Vector();
	// messages waiting for the server's answer (TuisongMessage)
	public static Vector pendingMessages = new Vector();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		byte[] data = intent == null ? null : intent.getByteArrayExtra("data");
		if (data != null) {
			new TuisongMessage().parse(data);
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
