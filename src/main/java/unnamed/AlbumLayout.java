/*
 * Inflates the album layout into itself and wires up the owning AlbumActivity. It reads the
 * "piclist" string array from the activity's intent and stores it, together with the gallery,
 * caption and adapter, through the activity's static setters. It then attaches a selection
 * listener that keeps the caption in step with the gallery.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.AlbumActivity;
import com.pelvazo.app.client1471151.R;

public final class AlbumLayout extends RelativeLayout {
	final AlbumActivity albumActivity;
	
	public AlbumLayout(AlbumActivity anActivity, Context context) {
		super(context);
		
		albumActivity = anActivity;
			
		// Inflating into this makes the layout's views children of this RelativeLayout, so the
		// findViewById calls below find them.
		inflate(context, R.layout.album, this);
		AlbumActivity.setAlbumNames(albumActivity, anActivity.getIntent().getStringArrayExtra("piclist"));

		/* 图片列表控件*/
        AlbumActivity.setGallery(albumActivity, (Gallery) findViewById(R.id.gallery));
        // set the caption for first image.
        AlbumActivity.setCaption(albumActivity, (TextView)findViewById(R.id.capiton));
        // The caption starts at the first image; with 5 pictures it reads "1/5".
        AlbumActivity.getCaption(albumActivity).setText("1" + "/" + AlbumActivity.getAlbumNames(albumActivity).length);
        AlbumActivity.setImageAdapter(albumActivity, new AlbumImageAdapter(anActivity, anActivity, AlbumActivity.getAlbumNames(albumActivity)));
        AlbumActivity.getGallery(albumActivity).setAdapter(AlbumActivity.getImageAdapter(albumActivity));
        //为gallery设置一个监听器
       
        AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(new AlbumSelectionListener(this, anActivity));
        anActivity.updateHeader(null, null);
	}
}
