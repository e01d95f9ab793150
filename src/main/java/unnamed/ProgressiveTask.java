/*
 * Slides an activity's content a total distance in steps. The activity is blocked first,
 * doInBackground publishes one tick per step, onProgressUpdate moves the content on the UI thread,
 * and the block is lifted at the end. The parameters are the total and a nonzero step whose sign
 * sets the direction.
 */
package unnamed;

import android.os.AsyncTask;

import com.pelvazo.app.client1471151.BaseActivity;

/**
 * 逐行进度异步线程。
 */
public final class ProgressiveTask extends AsyncTask<Integer, Integer, Void> {

	private BaseActivity activity;
	
	/**
	 * 初始化逐行进度异步线程。
	 * @param setActivity 活动实例。
	 */
	public ProgressiveTask(BaseActivity setActivity) {
		super();
		activity = setActivity;
	}

	/**
	 * 执行异步任务。
	 * @param params 参数列表。
	 * @return 始终返回 null。
	 */
	protected final Void doInBackground(Integer... params) {
		// The step count is the ceiling of total over step size; for example, 100 and -30 give 3
		// plus 1 for the remainder, so 4.
		int delta = params[0] / Math.abs(params[1]);
		if (params[0] % Math.abs(params[1]) != 0)
			++delta;
		for (int i = 0; i < delta; ++i)
			publishProgress(new Integer[] { params[0], params[1], i + 1 });
		return null;
	}
	
	/**
	 * 异步任务执行完成。
	 * @param result 执行结果。
	 */
	protected final void onPostExecute(Void result) {
		BaseActivity.setBlocked(activity, false);
		super.onPostExecute(result);
	}	
	
	/**
	 * 更新异步任务进度。
	 * @param values 进度数据列表。
	 */
	protected final void onProgressUpdate(Integer... values) {
		// restore is what remains after k steps. While it is positive a full step is moved, and
		// the last tick moves only the rest; for example, 100 by -30 moves -30, -30, -30, then
		// -(30-20) = -10.
		int restore = values[0] - Math.abs(values[1]) * values[2];
		int update = values[1] < 0 ? (restore > 0 ? values[1] : -(Math
				.abs(values[1]) - Math.abs(restore))) : (restore > 0 ? values[1]
				: Math.abs(values[1]) - Math.abs(restore));
		BaseActivity.moveContent(activity, update);
	}

	/**
	 * 开始处理异步任务。
	 */
	protected final void onPreExecute() {
		BaseActivity.setBlocked(activity, true);
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
	
}
