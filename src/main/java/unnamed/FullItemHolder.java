package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FullItemHolder {
	ImageView icon;
	ImageView thumbnail;
	TextView title;
	TextView summary;
	TextView price;
	TextView originalPrice;
	TextView status;
	RelativeLayout itemBar;
	TextView actionItems;
	TextView loading;
	ImageView actionButton;

	private FullItemHolder(ListFullAdapter adapter) {
	}

	FullItemHolder(ListFullAdapter adapter, byte unused) {
		this(adapter);
	}
}
