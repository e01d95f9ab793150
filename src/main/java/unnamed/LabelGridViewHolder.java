/*
 * Holds a label row's text and arrow views, cached in the row's tag by LabelGridAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelGridViewHolder
{
  TextView text;
  ImageView arrow;
  LabelGridViewHolder(LabelGridAdapter adapter){
	  
  }
}
