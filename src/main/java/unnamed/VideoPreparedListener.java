/*
 * Runs once the media player has prepared the video. It hides the cover image, shows the time
 * label, sets the title text, starts playback, and schedules ProgressTickRunnable every second
 * after a one-second delay. The tick reaches the player's handler through this listener's activity
 * field.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.pelvazo.app.client1471151.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * 
 * 视频已准备好事件监听器。
 */
public final class VideoPreparedListener implements
	MediaPlayer.OnPreparedListener {

	final MediaPlayerActivity activity;
	
	/**
	 * 初始化视频已准备好事件监听器。
	 * @param setActivity 视频播放器活动。
	 */
	public VideoPreparedListener(MediaPlayerActivity setActivity) {
		this.activity = setActivity;
	}
	
	/**
	 * 触发视频已准备好事件。
	 * @param mediaPlayer 媒体播放器。
	 */
	public final void onPrepared(MediaPlayer mediaPlayer) {
		MediaPlayerActivity.getCoverImage(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleText(activity).setText("film");
		mediaPlayer.start();
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTickRunnable(this),
				1000L, 1000L, TimeUnit.MILLISECONDS);
	}
	
}
