/*
 * Horizontal button made of an icon followed by a text label, with a shared button background and
 * with click and focus enabled. The XML constructor centers the icon, gives the label no padding
 * and attaches ImgTxtFocusColorListener2 and ImgTxtTouchColorListener2. The code constructor pads
 * the label and attaches the other pair of listeners. setText and setImgByResource fill the two
 * children after construction.
 */
package com.pelvazo.app.client1471151.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.R;

import unnamed.ImgTxtFocusColorListener;
import unnamed.ImgTxtFocusColorListener2;
import unnamed.ImgTxtTouchColorListener;
import unnamed.ImgTxtTouchColorListener2;

public class ImgTxtButton extends LinearLayout{
	private ImageView icon;
	private TextView label;
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Padding and minimum height are raw pixels, not density-independent units.
		this.setPadding(5,0,5,0);
		this.setMinimumHeight(35);
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setEnabled(true);
		this.setClickable(true);
		this.setFocusable(true);
		this.setBackgroundResource(R.drawable.mybutton);
		this.setOrientation(HORIZONTAL);
		this.icon = new ImageView(context);
		this.icon.setScaleType(ImageView.ScaleType.CENTER);
		this.icon.setPadding(0, 0, 0, 0);
		this.label = new TextView(context);
		this.label.setTextColor(this.getResources().getColor(R.color.btncolor));
		this.label.setPadding(0,0,0,0);
		this.label.setTag("mText");
		// The icon is added first, so it sits left of the label in this horizontal layout.
		addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.setOnFocusChangeListener(new ImgTxtFocusColorListener2(this));
		this.setOnTouchListener(new ImgTxtTouchColorListener2(this));
	}
	public ImgTxtButton(Context context) {
		super(context);
		this.setPadding(5,0,5,0);
		this.setMinimumHeight(35);
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setEnabled(true);
		this.setClickable(true);
		this.setFocusable(true);
		this.setBackgroundResource(R.drawable.mybutton);
		this.setOrientation(HORIZONTAL);
		this.icon = new ImageView(context);
		this.icon.setPadding(0, 0, 0, 0);
		this.label = new TextView(context);
		this.label.setTextColor(this.getResources().getColor(R.color.btncolor));
		this.label.setPadding(5,2,5,2);
		this.label.setTag("mText");
		addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.setOnFocusChangeListener(new ImgTxtFocusColorListener(this));
		this.setOnTouchListener(new ImgTxtTouchColorListener(this));
	}
	public void setText(String text){
		this.label.setText(text);
	}
	public void setImgByResource(int resId){
		this.icon.setImageResource(resId);
	}
}
