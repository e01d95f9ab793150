/*
 * Periodic tick scheduled by VideoPreparedListener. It runs on the scheduler's thread, so it only
 * posts a ProgressUpdateRunnable to the player's main-thread handler.
 */
package unnamed;

import com.pelvazo.app.client1471151.MediaPlayerActivity;

final class ProgressTickRunnable implements Runnable {

	final VideoPreparedListener listener;

	ProgressTickRunnable(VideoPreparedListener listener) {
		this.listener = listener;
	}

	/**
	 * 每次计时都把界面更新投递到主线程。
	 */
	public final void run() {
		MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdateRunnable(this));
	}
}
