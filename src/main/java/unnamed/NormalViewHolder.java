/*
 * Caches the views of a plain list row, including its action button, so MixedListAdapter can
 * rebind a recycled row without repeated lookups.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class NormalViewHolder
{
  TextView title;
  TextView summary;
  Button actionButton;
  TextView addDate;
  ImageView icon;

  private NormalViewHolder(MixedListAdapter adapter) {
  }

  NormalViewHolder(MixedListAdapter adapter, byte marker) {
    this(adapter);
  }
}
