/*
 * Runs on the handler's looper and turns worker messages into task callbacks: 1 delivers a result,
 * 2 a progress update and 3 a cancellation.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		TaskMessage taskMessage = (TaskMessage) msg.obj;
		FifoAsyncTask task = taskMessage.owner;

		switch (msg.what) {
			case 1:
				// A cancelled future passes null instead of its result, and only this branch marks
				// the task FINISHED.
				task.onPostExecute(
						task.future.isCancelled()
								? null 
								: taskMessage.results[0]);
				task.state = TaskState.FINISHED;
				break;

			case 2:
				FifoAsyncTask.onProgressUpdate();
				break;

			case 3:
				FifoAsyncTask.onCancelled();
				break;
		}
	}
}
