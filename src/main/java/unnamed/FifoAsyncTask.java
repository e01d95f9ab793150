/*
 * Runs background work one task at a time on a shared worker thread and reports each result on the
 * handler's thread. execute stores the arguments in the worker and submits the future. When the
 * work ends, the future posts a message, and the handler calls onPostExecute and marks the task
 * finished.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

public abstract class FifoAsyncTask {

	/**
	 * Created when the class is initialized, so it is bound to the looper of the thread that first
	 * loads this class.
	 */
	static final MessageHandler handler = new MessageHandler();
	final FutureTask future;
	volatile TaskState state = TaskState.PENDING;
	private final ParamCallable worker = new WorkerCallable(this);

	protected abstract Object doInBackground(Object...objects);

	protected void onPostExecute(Object result) {
	}

	protected static void onProgressUpdate() {
	}

	protected static void onCancelled() {
	}

	public FifoAsyncTask() {
		future = new TaskFutureTask(this, worker);
	}

	/**
	 * Only a PENDING task may start. The state becomes RUNNING before submission, so a second call
	 * throws even while the first run is still queued.
	 */
	public final FifoAsyncTask execute(Object ...params) {
		if (state != TaskState.PENDING) {
			switch (state) {
				case RUNNING:
					throw new IllegalStateException(
						"Cannot execute task:"
							+ " the task is already running.");
	
				case FINISHED:
					throw new IllegalStateException(
						"Cannot execute task:"
							+ " the task has already been executed"
							+ " (a task can be executed only once)");
			}
		}

		state = TaskState.RUNNING;

		worker.params = params;
		executor.execute(future);

		return this;
	}

	// A single worker thread runs the tasks one after another in FIFO order.
	private static final ThreadFactory threadFactory = new PreReadThreadFactory();
	private static final ExecutorService executor =
			Executors.newSingleThreadExecutor(threadFactory);
}
