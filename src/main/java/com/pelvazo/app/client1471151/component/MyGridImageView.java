/*
 * An ImageView that paints the img_border_s drawable as its background once it is flagged, either
 * by the two-argument constructor or by setBmp.
 */
package com.pelvazo.app.client1471151.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelvazo.app.client1471151.R;

public class MyGridImageView extends ImageView {

	private boolean hasBitmap = false;
	
	public MyGridImageView(Context context, boolean hasBitmap) {
		super(context);
		this.hasBitmap = hasBitmap;
	}

	/**
	 * Views inflated from XML start unflagged and draw no border until setBmp is called.
	 */
	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	
	/**
	 * Sets only the flag; the border shows on the next draw.
	 */
	public void setBmp(Bitmap bmp){
		hasBitmap = true;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Reapplied on every draw while flagged, before the image itself is drawn on top.
		if (hasBitmap) {
			setBackgroundResource(R.drawable.img_border_s);
		}
		super.onDraw(canvas);
	}

}
