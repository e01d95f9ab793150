/*
 * Toggles video playback on each click, based on the video view's playing state at that moment.
 * The button icon shows the action the next click will take: while playing, it switches to the
 * play icon and pauses, and otherwise it shows the pause icon and starts.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.MediaPlayerActivity;
import com.pelvazo.app.client1471151.R;

/**
 * 
 * 播放和暂停单击事件监听器。
 */
public final class PlayPauseClickListener implements View.OnClickListener {
	
	private MediaPlayerActivity activity;
	
	/**
	 * 初始化播放和暂停单击事件监听器。
	 * @param setActivity 视频播放器活动。
	 */
	public PlayPauseClickListener(MediaPlayerActivity setActivity) {
		activity = setActivity;
	}
	
	/**
	 * 触发单击事件。
	 * @param view 视频播放器视图。
	 */
	public final void onClick(View view) {
		if (MediaPlayerActivity.getVideoView(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_play);
			MediaPlayerActivity.getVideoView(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_pause);
			MediaPlayerActivity.getVideoView(activity).start();			
		}
	}
	
}
