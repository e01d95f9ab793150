/*
 * Updates the album caption to "position/total" on each gallery selection, and lets the activity's
 * mainView take touches only while the first image is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {

	private AlbumLayout albumLayout;

	AlbumSelectionListener(AlbumLayout albumLayout, AlbumActivity albumActivity) {
		this.albumLayout = albumLayout;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		if(position == 0) {
			albumLayout.albumActivity.mainView.setTouchable(true);
		}
		else {
			albumLayout.albumActivity.mainView.setTouchable(false);
		}
		
		
		// position is zero-based, so selecting the third of 5 images shows "3/5".
		AlbumActivity.getCaption(albumLayout.albumActivity).setText((position+1) + "/" + AlbumActivity.getAlbumNames(albumLayout.albumActivity).length);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {}
}
