/*
 * Runs the owning task's doInBackground on the executor thread, with the params that execute
 * stored.
 */
package unnamed;

final class WorkerCallable extends ParamCallable {

	private FifoAsyncTask owner;

	WorkerCallable(FifoAsyncTask task) {
		this.owner = task;
	}

	public final Object call() {
		return owner.doInBackground(params);
	}

}
