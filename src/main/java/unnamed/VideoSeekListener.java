package unnamed;

import android.widget.SeekBar;

import com.pelvazo.app.client1471151.MediaPlayerActivity;

/**
 * 
 * 视频拖动条事件监听器。
 */
public final class VideoSeekListener implements 
	SeekBar.OnSeekBarChangeListener {
	
	private MediaPlayerActivity activity;
	
	/**
	 * 初始化视频拖动条事件监听器。
	 * @param setActivity 视频播放器活动。
	 */
	public VideoSeekListener(MediaPlayerActivity setActivity) {
		activity = setActivity;
	}
	
	/**
	 * 释放拖动条事件。
	 * @param bar 拖动条。
	 */	
	public final void onStopTrackingTouch(SeekBar bar) {
		
	}
	
	/**
	 * 开始拖动拖动条事件。
	 * @param bar 拖动条。
	 */
	public final void onStartTrackingTouch(SeekBar bar) {
		
	}
	
	/**
	 * 拖动条进度变化事件。
	 * @param bar 拖动条。
	 * @param position 位置。
	 * @param fromUser 是否由用户拖动触发。
	 */
	public final void onProgressChanged(SeekBar bar, int position,
			boolean fromUser) {
		// Only user drags seek, so progress set programmatically does not trigger a seek.
		if (fromUser) {
			// Multiplying by 1.0 avoids integer division. Position 50 on a bar of max 100 with a
			// 200000 ms video seeks to 100000 ms.
			MediaPlayerActivity.getVideoView(activity).seekTo((int) (position * 1.0 / bar.getMax() * MediaPlayerActivity.getVideoView(activity).getDuration()));
			bar.setProgress(position);
		}
	}
	
}
