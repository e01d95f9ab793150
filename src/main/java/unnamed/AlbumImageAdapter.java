/*
 * Supplies album thumbnails to a gallery, one cell per entry in the paths array. getView reuses a
 * cell when the recycled view carries a tag, sizes its ImageView to the activity's imageSize and
 * hands a resized image URL to the activity's imageLoader, with defaultImage as the placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelvazo.app.client1471151.AlbumActivity;
import com.pelvazo.app.client1471151.R;

public final class AlbumImageAdapter extends BaseAdapter {
	private Context context;
	private String[] paths;
	private LayoutInflater inflater;
	private ImageView      imageView;
	private AlbumActivity    activity;

	public AlbumImageAdapter(AlbumActivity activity, Context context, String[] paths) {
		super();
		
		this.activity = activity;
		this.context = context;
		this.paths   = paths;
		this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.paths.length;
	}

	@Override
	public final Object getItem(int position) {
		return this.paths;
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// An empty path returns a freshly inflated, untagged cell with no image loaded; because it
		// has no tag, the reuse check below never recycles it.
		if(this.paths[position].equals("")) return this.inflater.inflate(R.layout.albumitem_b, null);
		
		View view = null;
        
        if (convertView != null && convertView.getTag() != null) 
        {
            view = convertView;
            // The tag holds the cell's ImageView, so a recycled view skips findViewById; imageView
            // is a shared field reassigned on every call.
            this.imageView = (ImageView) view.getTag();
        }
        else
        {
        	view = this.inflater.inflate(R.layout.albumitem_b, null);
        	this.imageView = (ImageView) view.findViewById(R.id.albumpic_b);
        	view.setTag(this.imageView);
        }
        
        // Each cell becomes a square of imageSize pixels, and the same size is passed to
        // buildResizedImageUrl and the loader.
        this.imageView.getLayoutParams().width = this.activity.imageSize;
        this.imageView.getLayoutParams().height = this.activity.imageSize;
        String imgUrl = AppUtils.buildResizedImageUrl(context, this.paths[position], 
        		this.activity.imageSize, 0);
        		
        this.activity.imageLoader.loadImage(context, imgUrl, imageView, activity.defaultImage, this.activity.imageSize, 0, null, 0);
		
		return view;
	}
}
