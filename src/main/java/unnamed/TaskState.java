/*
 * The life cycle of a FifoAsyncTask. The state only moves forward, and execute requires PENDING.
 */
package unnamed;

public enum TaskState {

	PENDING, 
	RUNNING, 
	FINISHED,
}
