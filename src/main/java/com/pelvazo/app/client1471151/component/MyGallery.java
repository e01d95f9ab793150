/*
 * A Gallery that moves exactly one item per fling and takes horizontal drags away from its
 * children. scrollToNext and scrollToPrevious reuse the gallery's arrow-key handling, onFling
 * picks between them by gesture direction, and touch interception passes down and up events to the
 * gallery while claiming moves.
 */
package com.pelvazo.app.client1471151.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyGallery(Context context) {
        super(context);
        init(context);
    }

    /**
     * Sends a right-arrow key with a null event, so the gallery's key handling advances the
     * selection by one item.
     */
    public final void scrollToNext() {
        this.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
    }

    public final void scrollToPrevious() {
        this.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
    }

    private void init(Context context){
    	float density = context.getResources().getDisplayMetrics().density;
    }

  		@Override
    public boolean onInterceptTouchEvent(MotionEvent event){ return isToInterceptTouch(event);
    	}

    /**
     * Down and up events go to the gallery's own touch handling without being intercepted, so
     * children still receive taps. Any move event is intercepted, which hands the drag to the
     * gallery.
     */
    private boolean isToInterceptTouch(MotionEvent event) {

	  		switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				float downX = event.getX();
	  				float downY = event.getY();
	  				super.onTouchEvent(event);
	  				return false;
	  			case MotionEvent.ACTION_MOVE:
	  				return true;
	  			case MotionEvent.ACTION_UP:
	  				super.onTouchEvent(event);
	  				return false;
	  			default:
	  				return false;
	  		}
	  	}

    /**
     * Velocity is ignored, so any fling moves one item. The gallery steps back when the finger
     * ended right of where it started, and forward otherwise, including when there was no
     * horizontal movement. Returning true marks the fling as handled.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){

        if(e2.getX()>e1.getX()){
            scrollToPrevious();
        }else{
            scrollToNext();
        }
        return true;
    }

}
