/*
 * Highlights a touched view with the press color on touch down and restores listcolor1 on up,
 * outside or cancel; moves and other actions leave the color as it is.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.component.MyGridImageTextItem;

public final class ItemTouchListener3 implements View.OnTouchListener
{

    public ItemTouchListener3(MyGridImageTextItem myGridImageTextItem)
    {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        }else if(event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_OUTSIDE||event.getAction() == MotionEvent.ACTION_CANCEL){
        	v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }
        // Returning false leaves the event unconsumed, so the view's own click and touch handling
        // still runs after the color change.
        return false;
    }

}
