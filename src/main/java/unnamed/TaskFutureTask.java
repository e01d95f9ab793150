/*
 * A future that, once its callable ends, posts the outcome of a FifoAsyncTask to the shared
 * handler.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFutureTask extends FutureTask {

	private FifoAsyncTask owner;

	@SuppressWarnings("unchecked")
	TaskFutureTask(FifoAsyncTask task, Callable callable) {
		super(callable);
		this.owner = task;
	}

	@Override
	final protected void done() {
		Object result;

		try {
			result = get();
		} catch (InterruptedException e) {
			Log.w("FifoAsyncTask", e);
			result = null;

		} catch (ExecutionException e) {
			throw new RuntimeException(
					"An error occured while executing doInBackground()",
					e.getCause());

		} catch (CancellationException e) {
			FifoAsyncTask.handler.obtainMessage(3, new TaskMessage(owner, (Object[]) null)).sendToTarget();
			return;

		} catch (Throwable t) {
			throw new RuntimeException(
					"An error occured while executing "
							+ "doInBackground()",
					t);
		}
		FifoAsyncTask.handler.obtainMessage(1, new TaskMessage(owner, result)).sendToTarget();
	}

}
