/*
 * Click handler that closes the video player by finishing the MediaPlayerActivity it was given,
 * touching no other state.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.MediaPlayerActivity;

/**
 * 
 * 关闭单击事件监听器。
 */
public final class CloseClickListener implements View.OnClickListener {
	
	private MediaPlayerActivity activity;
	
	/**
	 * 初始化关闭单击事件监听器。
	 * @param activity 视频播放器活动。
	 */
	public CloseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 触发单击事件。
	 * @param view 视频播放器视图。
	 */
	public final void onClick(View view) {
		activity.finish();
	}
	
}
