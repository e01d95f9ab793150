/*
 * Inflates the map info layout and hands each of its child views to the MapCardActivity through
 * static setters, so that MapCardUpdater can fill them later.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.MapCardActivity;
import com.pelvazo.app.client1471151.R;

/**
 * 
 * 地图信息视图。
 */
public final class MapInfoView extends LinearLayout {
	
	/**
	 * 初始化地图信息视图。
	 * @param activity 地图卡片活动。
	 * @param parent 父级上下文。
	 */
	public MapInfoView(MapCardActivity activity,
			Context parent) {
		super(parent);
		this.inflate(parent, R.layout.map_info, this);
		MapCardActivity.setMapImage(activity, (ImageView) this
				.findViewById(R.id.picture));
		MapCardActivity.setTitleText(activity, (TextView) this
				.findViewById(R.id.title));
		// The vehicleText view is stored as the distance text, which MapCardUpdater fills with the
		// item's vehicle field.
		MapCardActivity.setDistanceText(activity, (TextView) this
				.findViewById(R.id.vehicleText));
		MapCardActivity.setAddressText(activity, (TextView) this
				.findViewById(R.id.addressText));
		MapCardActivity.setPhoneText(activity, (TextView) this
				.findViewById(R.id.phonetemptext));
		MapCardActivity.setInfoLayout(activity, (RelativeLayout) this
				.findViewById(R.id.layout_phone));

		// Called last, once all six views have been handed to the activity.
		MapCardActivity.updateSize(activity);
	}


}
