/*
 * Image view that can draw a rectangular outline over its image, inset by the padding, with color
 * and thickness taken from a style item passed to setFrame. setFrame must run before any border
 * appears; until then onDraw draws only the image.
 */
package com.pelvazo.app.client1471151.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.StyleInfo;
import unnamed.ThemeColors;

public class FrameImageView extends ImageView {
	public FrameImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public FrameImageView(Context context) {
		super(context);
	}
	private StyleInfo item;
	private int borderColor;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	public final void setFrame(StyleInfo styleItem, ThemeColors colors,
			boolean isDayFlag) {
		item = styleItem;
		// Only border color types 1 and 2 set a color; any other type keeps the previous value,
		// which is 0 until first set. A true flag picks fixed colors, and a false flag picks the
		// theme's border colors.
		if (isDayFlag) {
			switch (styleItem.borderColorType) {
			case 1:
				borderColor = -2434342;
				break;
			case 2:
				borderColor = -13750738;
				break;
			}
		} else {
			switch (styleItem.borderColorType) {
			case 1:
				borderColor = colors.lightBorder;
				break;
			case 2:
				borderColor = colors.darkBorder;
				break;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Border type 2 means no outline.
		if (item != null && item.borderType != 2) {
			Paint paint = new Paint();
			Rect r = new Rect();
			canvas.getClipBounds(r);
			r.top += getPaddingTop();
			r.left += getPaddingLeft();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(borderColor);
			// Type 3 draws a 2-pixel stroke and type 1 a 4-pixel one, pulling the bottom and right
			// edges in by half the stroke. Other types keep Paint's default stroke width of 0, a
			// hairline, with no extra inset.
			if (item.borderType == 3) {
				r.bottom -= getPaddingBottom()+1;
				r.right -= getPaddingRight()+1;
				paint.setStrokeWidth(2f);
			} else if (item.borderType == 1) {
				r.bottom -= getPaddingBottom()+2;
				r.right -= getPaddingRight()+2;
				paint.setStrokeWidth(4f);
			}
			canvas.drawRect(r, paint);
		}
	}
}
