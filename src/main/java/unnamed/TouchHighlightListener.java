package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.pelvazo.app.client1471151.R;

final class TouchHighlightListener implements android.view.View.OnTouchListener
{
    TouchHighlightListener(ListFullAdapter listFullAdapter)
    {
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if(motionevent.getAction() == 0)
        {
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        } else
        if(motionevent.getAction() == 2)
            ;
        else
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
        return false;
    }
}
