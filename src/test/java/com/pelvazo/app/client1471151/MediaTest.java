package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.row;
import static com.pelvazo.app.client1471151.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/** Album, image dialog and viewer, media player and the file list of form attachments. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	/**
	 * Address of the stub content server.
	 */
	private static final String PHOTO = "http://127.0.0.1:8765/files/photo.png";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void server() {
		TestServer.ensureStarted();
	}

	@Test
	public void albumShowsItsImagesAndTheCaptionFollowsTheSelection() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true)
				.putExtra("piclist", new String[] { "http://127.0.0.1:8765/files/goods.png", PHOTO });
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		Gallery gallery = (Gallery) album.findViewById(R.id.gallery);
		assertEquals(2, gallery.getAdapter().getCount());
		TextView caption = (TextView) album.findViewById(R.id.capiton);
		// The caption is the 1-based position of the selection over the count.
		assertEquals("1/2", caption.getText().toString());
		gallery.setSelection(1);
		// Runs the selection callback, which is posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/2", caption.getText().toString());
	}

	@Test
	public void albumShowsAnEmptyPathAsAnEmptyImage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true)
				.putExtra("piclist", new String[] { PHOTO, "" });
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		Gallery gallery = (Gallery) album.findViewById(R.id.gallery);
		gallery.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/2", ((TextView) album.findViewById(R.id.capiton)).getText().toString());
	}

	@Test
	public void imageDialogEntersTheViewerWhichSavesTheImage() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewDialogActivity.class).putExtra("SourceID", PHOTO);
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		dialog.findViewById(R.id.enter).performClick();
		Intent viewerIntent = shadowOf(dialog).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewerIntent.getComponent().getClassName());
		// Entering the viewer closes the dialog.
		assertTrue(dialog.isFinishing());

		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, viewerIntent).setup().get();
		assertEquals(PHOTO, shadowOf((WebView) viewer.findViewById(R.id.imageview)).getLastLoadedUrl());
		GridView menu = (GridView) viewer.findViewById(R.id.menugrid);
		row(menu, 0).performClick(); // "Save image", no storage card
		waitUntil(() -> "No storage card: removed".equals(ShadowToast.getTextOfLatestToast()));
		// With no storage mounted the save is refused and the state is named in the toast.
		// Mounting it lets the second try write the file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		row(menu, 0).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Image saved: "));
		String toast = ShadowToast.getTextOfLatestToast();
		// The toast text after its prefix is the saved file's path.
		File saved = new File(toast.substring("Image saved: ".length()));
		assertTrue(Files.readAllBytes(saved.toPath()).length > 0);
	}

	@Test
	public void aClosedViewerIsNotKeptByTheApp() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("SourceID", PHOTO);
		// Only a weak reference outlives the destroyed viewer. If anything in the app still held
		// the activity, it would stay reachable.
		WeakReference<Activity> viewer = new WeakReference<Activity>(Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().destroy().get());
		// System.gc is only a request, so it is repeated up to 20 times.
		for (int n = 0; n < 20 && viewer.get() != null; n++)
			System.gc();
		assertNull(viewer.get());
	}

	@Test
	public void playerPlaysPausesAndSeeksTheClip() throws Exception {
		Uri clip = Uri.parse("http://127.0.0.1:8765/files/clip.wav");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class).putExtra("url", clip);
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		VideoView video = (VideoView) player.findViewById(R.id.videoview);
		assertEquals(clip.toString(), shadowOf(video).getVideoURIString());
		// Registers the clip with a 10000 ms duration and no preparation delay, which lets the
		// shadow player accept the data source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.toString()), new ShadowMediaPlayer.MediaInfo(10000, 0));
		MediaPlayer media = new MediaPlayer();
		media.setDataSource(clip.toString());
		media.prepare();
		shadowOf(video).setDuration(10000);
		// The prepared callback is called by hand. The screen starts playback in it.
		shadowOf(video).getOnPreparedListener().onPrepared(media); // the clip is loaded
		assertTrue(media.isPlaying());
		TextView time = (TextView) player.findViewById(R.id.time);
		// 0 of a 10000 ms clip, shown as minutes and seconds.
		waitUntil(() -> "00:00/00:10".equals(time.getText().toString()));

		// Playback is started first so that the first press of the button pauses it.
		video.start();
		player.findViewById(R.id.btn_play).performClick();
		assertFalse(video.isPlaying());
		player.findViewById(R.id.btn_play).performClick();
		assertTrue(video.isPlaying());
		SeekBar bar = (SeekBar) player.findViewById(R.id.seekbar);
		// Half the bar's maximum seeks to 5000 of 10000 ms: the bar maps linearly onto the
		// duration.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, bar.getMax() / 2, true);
		assertEquals(5000, video.getCurrentPosition());
		waitUntil(() -> "00:05/00:10".equals(time.getText().toString()));
		player.findViewById(R.id.btn_close).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void fileListEntersAFolderAndHandsThePickedFileBack() throws Exception {
		File sub = folder.newFolder("docs");
		File file = new File(sub, "note.txt");
		Files.write(file.toPath(), "hello".getBytes());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class).putExtra("isExtends", true);
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
		assertEquals("/", files.titleView.getText().toString());
		// Lists the temporary folder's root, which holds only "docs".
		FileListActivity.showFiles(files, folder.getRoot().getPath(), folder.getRoot().listFiles());
		ListView list = files.listView;
		assertEquals(2, list.getAdapter().getCount()); // "Up" and docs
		row(list, 1).performClick();
		assertEquals(sub.getAbsolutePath(), files.titleView.getText().toString());
		assertEquals("note.txt", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());
		row(list, 1).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Use this file?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
		// The picked file's path comes back as the action of the result intent.
		assertEquals(file.getPath(), shadowOf(files).getResultIntent().getAction());
		assertTrue(files.isFinishing());
	}

}
