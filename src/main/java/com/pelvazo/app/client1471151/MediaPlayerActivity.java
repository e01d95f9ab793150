package com.pelvazo.app.client1471151;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.CloseClickListener;
import unnamed.PlayPauseClickListener;
import unnamed.VideoPreparedListener;
import unnamed.VideoSeekListener;

/**
 * 视频/音频播放器：播放Intent中url的媒体，可暂停、拖动进度
 */
public class MediaPlayerActivity extends Activity {
	private VideoView videoView;
	private ImageView playButton;
	private ImageView coverImage;
	private TextView titleText;
	private TextView timeText;
	private SeekBar seekBar;
	/**
	 * One thread only, so scheduled tasks never overlap. It is shut down in onDestroy and cannot
	 * take new tasks after that.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private Handler handler = new Handler();

	public static VideoView getVideoView(MediaPlayerActivity activity) {
		return activity.videoView;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static ImageView getCoverImage(MediaPlayerActivity activity) {
		return activity.coverImage;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.registerActivity(this);
		// Must come before setContentView, which the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mediaplayer);
		videoView = (VideoView) findViewById(R.id.videoview);
		playButton = (ImageView) findViewById(R.id.btn_play);
		coverImage = (ImageView) findViewById(R.id.cover);
		titleText = (TextView) findViewById(R.id.title);
		timeText = (TextView) findViewById(R.id.time);
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));
		seekBar.setOnSeekBarChangeListener(new VideoSeekListener(this));
		// Set before the URI so the listener is already in place when preparation starts.
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		// The url extra must be a parcelable Uri, otherwise the cast fails.
		videoView.setVideoURI((Uri) getIntent().getParcelableExtra("url"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Scheduled tasks are stopped first, so none runs against the player after playback stops.
		// Scheduling afterwards is rejected.
		scheduler.shutdownNow();
		videoView.stopPlayback();
	}
}
