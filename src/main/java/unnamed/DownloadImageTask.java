package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.pelvazo.app.client1471151.R;

import java.io.File;

/**
 * 把图片保存到存储卡的图片目录，完成后提示保存位置或错误.
 */
final class DownloadImageTask extends AsyncTask<Object, Object, Object> {

	private Activity activity;
	private String url;

	DownloadImageTask(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String state = Environment.getExternalStorageState();
		// Shows the message with the current state appended, so the user sees why storage is
		// unavailable.
		if (!state.equals(Environment.MEDIA_MOUNTED))
			return activity.getString(R.string.warnstring2) + state;
		try {
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// Nothing happens if the directory already exists.
			dir.mkdirs();
			String path = HttpHelper.downloadImage(activity, url,
					new File(dir, HashUtils.hash(url)).getAbsolutePath());
			return activity.getString(R.string.imagesaved) + path;
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Every path in doInBackground returns a String, so this cast holds.
		Toast.makeText(activity, (String) result, Toast.LENGTH_LONG).show();
	}
}
