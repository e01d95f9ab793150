/*
 * Caches the title, summary and date views of an info card row for reuse.
 */
package unnamed;

import android.widget.TextView;

final class InfoViewHolder
{
  TextView title;
  TextView summary;
  TextView createTime;

  private InfoViewHolder(MixedListAdapter adapter) {
  }

  InfoViewHolder(MixedListAdapter adapter, byte marker) {
    this(adapter);
  }
}
