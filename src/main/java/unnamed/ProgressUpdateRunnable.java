package unnamed;

import android.widget.SeekBar;
import android.widget.VideoView;

import com.pelvazo.app.client1471151.MediaPlayerActivity;

/**
 * 在主线程更新播放进度条和时间。
 */
final class ProgressUpdateRunnable implements Runnable {
	private ProgressTickRunnable tick;

	ProgressUpdateRunnable(ProgressTickRunnable tick) {
		this.tick = tick;
	}

	public final void run() {
		MediaPlayerActivity activity = tick.listener.activity;
		VideoView video = MediaPlayerActivity.getVideoView(activity);
		SeekBar bar = MediaPlayerActivity.getSeekBar(activity);
		int position = video.getCurrentPosition();
		int duration = video.getDuration();
		if (duration > 0)
			bar.setProgress((int) ((long) position * bar.getMax() / duration));
		MediaPlayerActivity.getTimeText(activity).setText(time(position) + "/" + time(duration));
	}

	private static String time(int millis) {
		// A negative position shows as 00:00. Minutes do not wrap into hours, so 3,725,000 ms
		// gives 62:05.
		int seconds = Math.max(millis, 0) / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
