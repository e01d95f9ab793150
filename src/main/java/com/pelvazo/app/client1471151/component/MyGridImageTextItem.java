/*
 * A clickable, focusable vertical grid cell showing a square image above a two-line title and a
 * summary. The image is imgWidth by imgWidth and centered horizontally. Callers fill the public
 * fields with content, and the focus and touch listeners each receive the cell itself.
 */
package com.pelvazo.app.client1471151.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;

import unnamed.ItemFocusListener;
import unnamed.ItemTouchListener3;

public class MyGridImageTextItem extends LinearLayout {
	public TextView title;
	public TextView summary;
	public ImageView image;
			
	
    public MyGridImageTextItem(Context context, int imgWidth, boolean hasBitmap) {
        super(context);
        
		this.setPadding(5,5,5,5);
        this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        this.setEnabled(true);
        this.setClickable(true);
        this.setFocusable(true);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(getResources().getColor(R.color.listcolor1));

       // hasBitmap decides whether the image draws its border background from the start.
       image = new MyGridImageView(context, hasBitmap);
        title = new TextView(context);
        summary = new TextView(context);
		title.setTextColor(getResources().getColor(R.color.listtitlecolor));
		// setLines fixes the title at two lines tall even for short text, so cells keep equal
		// title heights; longer text is cut to two lines.
		title.setLines(2);
		title.setMaxLines(2);
		title.setPadding(0, 0, 0, 0);
		title.setTag("mText");
		// Both text sizes are 12 sp, the unit the single-argument setTextSize uses.
		title.setTextSize(12);
		summary.setTextColor(getResources().getColor(R.color.listsummarycolor));
		summary.setMaxLines(2);
		summary.setPadding(0, 0, 0, 0);
		summary.setTag("mComment");
		summary.setTextSize(12);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
		imageParams.gravity = Gravity.CENTER;
        
		this.addView(image, imageParams);
        
		this.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.addView(summary, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		this.setOnFocusChangeListener(new ItemFocusListener(this));
        this.setOnTouchListener(new ItemTouchListener3(this));
    }
}
