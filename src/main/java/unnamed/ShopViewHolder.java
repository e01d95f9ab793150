/*
 * Caches a shop card row's views plus the status background color chosen from the item's promotion
 * type.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopViewHolder
{
  TextView originalPrice;
  TextView promotionPrice;
  TextView dealNumber;
  ImageView icon;
  ImageView source;
  TextView title;
  int backgroundColor;
  TextView status;

  private ShopViewHolder(MixedListAdapter adapter) {
  }

  ShopViewHolder(MixedListAdapter adapter, byte marker) {
    this(adapter);
  }
}
