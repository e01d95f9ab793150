/*
 * Paints the view with the press color while it has focus and with the listcolor1 color once it
 * loses focus.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.MyGridImageTextItem;

public final class ItemFocusListener implements View.OnFocusChangeListener {

    public ItemFocusListener(MyGridImageTextItem myGridImageTextItem) {
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        }else{
        	v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }
    }

}
