/*
 * Pairs a task with the values that a message carries to the handler.
 */
package unnamed;

final class TaskMessage {

	final FifoAsyncTask owner;
	final Object[] results;

	TaskMessage(FifoAsyncTask task, Object ...values) {
		owner = task;
		results = values;
	}

}
