/*
 * Callback contract with one argument-free method for a resume event.
 */
package unnamed;

public interface ResumeCallback {

	public void resume();
	
}
