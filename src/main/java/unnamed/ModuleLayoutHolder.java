/*
 * Holds one row's image, text, container and badge view references, so a list row can be rebound
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ModuleLayoutHolder {

    ImageView leftImage;
    ImageView rightImage;
    TextView titleView;
    TextView subtitleView;
    TextView timeView;
    TextView nameView;
    TextView infoView;
    RelativeLayout container;
    TextView priceView;
    TextView countView;
    ImageView badgeImage;

    ModuleLayoutHolder(ModuleAdapter adapter) {
    }
}
