/*
 * Text view that paints a rounded background and outline behind its text, chosen by a style item
 * and a state passed to setFrame. The state picks the colors: 0 draws no background, 1 uses the
 * item's s-prefixed colors and 2 its plain colors. The superclass draws the text last, so it sits
 * on top.
 */
package com.pelvazo.app.client1471151.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.StyleInfo;
import unnamed.ThemeColors;

public class FrameTextView extends TextView {
	public FrameTextView(Context context) {
		super(context);
	}

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FrameTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private StyleInfo item;

	/**
	 * Outline color for state 0, taken from the theme's light or dark border color.
	 */
	private int textColor;
	
	private int state;
	
	/**
	 * Kept between draws; in state 0 it is not recomputed, so the outline reuses the last value,
	 * which is 0 at first.
	 */
	private float radius;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Let the text take as much height as it needs
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	public final void setFrame(StyleInfo styleItem, int newState, ThemeColors colors) {
		item = styleItem;
		state = newState;
		switch (styleItem.borderColorType) {
		case 1:
			textColor = colors.lightBorder;
			break;
		case 2:
			textColor = colors.darkBorder;
			break;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (item != null) {
			Paint paint = new Paint();
			Rect rect = canvas.getClipBounds();
			RectF r = new RectF(rect);
			if (state!=0) {
				// Radius is a fraction of the clip height: type 0 is 1/16, 1 is 1/8, 2 is 1/4 and
				// 3 gives square corners. For a 48-pixel-high view, type 1 gives 6.
				switch (item.borderRadiusType) {
				case 0:
					radius = (float) (rect.height() * 0.0625);
					break;
				case 1:
					radius = (float) (rect.height() * 0.125);
					break;
				case 2:
					radius = (float) (rect.height() * 0.25);
					break;
				case 3:
					radius=0;
					break;
				}
				if (state==1) {
					paint.setColor(item.sBgColor);
				}
				else
					paint.setColor(item.bgColor);
				canvas.drawRoundRect(r, radius, radius, paint);
			}
			if (item.borderType != 2) {
				paint.setStyle(Paint.Style.STROKE);
				switch (state) {
				case 0:
					paint.setColor(textColor);
					break;
				case 1:
					paint.setColor(item.sBorderColor);
					break;
				case 2:
					paint.setColor(item.borderColor);
					break;
				}
				// The outline is inset by half its stroke width so the whole stroke stays inside
				// the view.
				if (item.borderType == 3) {
					r.left+=1;
					r.top+=1;
					r.bottom-=1;
					r.right-=1;
					paint.setStrokeWidth(2f);
				} else if (item.borderType == 1) {
					r.left+=2;
					r.top+=2;
					r.bottom-=2;
					r.right-=2;
					paint.setStrokeWidth(4f);
				}
				canvas.drawRoundRect(r, radius, radius, paint);
			}
		}
		super.onDraw(canvas);
	}

}
