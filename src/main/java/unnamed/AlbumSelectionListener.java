package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelvazo.app.client1471151.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {

	private AlbumLayout albumLayout;

	AlbumSelectionListener(AlbumLayout param, AlbumActivity anAlbumActivity) {
		albumLayout = param;
	}

	@Override
	public final void onItemSelected(AdapterView param, View paramView, int paramInt, long paramLong) {
		if(paramInt == 0) {
			albumLayout.albumActivity.mainView.setTouchable(true);
		}
		else {
			albumLayout.albumActivity.mainView.setTouchable(false);
		}
		
		
		AlbumActivity.getCaption(albumLayout.albumActivity).setText((paramInt+1) + "/" + AlbumActivity.getAlbumNames(albumLayout.albumActivity).length);
	}

	@Override
	public final void onNothingSelected(AdapterView paramAdapterView) {}
}
