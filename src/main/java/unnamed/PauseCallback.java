/*
 * Callback contract with one argument-free method for a pause event.
 */
package unnamed;

public interface PauseCallback {

	public void pause();
	
}
