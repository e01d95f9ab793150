package com.pelvazo.app.client1471151;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumImageAdapter;
import unnamed.AlbumLayout;

/**
 * Album screen. AlbumLayout builds all the content and reaches these fields through the static
 * accessors below.
 */
public class AlbumActivity extends BaseActivity {
	private AlbumImageAdapter imageAdapter=null;
	private Gallery gallery;
	private String[] albumNames;
	private TextView caption;
	public int imageSize;

	/**
	 * Static setters return the assigned value so callers can use it inline.
	 */
	public static AlbumImageAdapter setImageAdapter(AlbumActivity activity, AlbumImageAdapter imageAdapter) {
		activity.imageAdapter = imageAdapter;
		return imageAdapter;
	}

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setCaption(AlbumActivity activity, TextView caption) {
		activity.caption = caption;
		return caption;
	}

	public static String[] getAlbumNames(AlbumActivity activity) {
		return activity.albumNames;
	}

	public static String[] setAlbumNames(AlbumActivity activity, String[] albumNames) {
		activity.albumNames = albumNames;
		return albumNames;
	}

	public static TextView getCaption(AlbumActivity activity) {
		return activity.caption;
	}

	public static AlbumImageAdapter getImageAdapter(AlbumActivity activity) {
		return activity.imageAdapter;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Images are sized to the full screenWidth taken from BaseActivity.
		imageSize = screenWidth;
		    // Replaces whatever mainView already holds with the album layout.
		    mainView.removeAllViews();
            mainView.addView(new AlbumLayout(this, this));
	}
	
}
