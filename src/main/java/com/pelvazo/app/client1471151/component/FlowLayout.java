/*
 * Lays out children left to right in rows, starting a new row when the next child would cross the
 * right padding edge. onMeasure and onLayout repeat the same wrapping walk, so both must change
 * together. GONE children are skipped, each child is followed by a 3-pixel gap, and each row is as
 * tall as its tallest child plus 3. lineHeight carries the last measured child's height plus 3
 * from measuring into layout.
 */
package com.pelvazo.app.client1471151.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
	private int lineHeight;
	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public FlowLayout(Context context) {
		super(context);
	}
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width must be bounded, since each child is measured AT_MOST the available width.
		assert android.view.View.MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
		int sizeWidth = android.view.View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft();
		int sizeHeight = android.view.View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		int childCount = getChildCount();
		int lineWidth = getPaddingLeft();
		int lineTopY = getPaddingTop();
		int commonMaxHeight = 0;
		int modeWidth = 0;
		int modeHeight = android.view.View.MeasureSpec.getMode(heightMeasureSpec);
		int childModeHeight;
		// An AT_MOST parent height caps each child at the inner height; otherwise children measure
		// at their natural height.
		if (modeHeight == MeasureSpec.AT_MOST)
			childModeHeight = android.view.View.MeasureSpec.makeMeasureSpec(sizeHeight, MeasureSpec.AT_MOST);
		else
			childModeHeight = android.view.View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		lineHeight = 0;
		for (int k = 0; k < childCount; k++) {
			View childView = getChildAt(k);
			if (childView.getVisibility() != View.GONE) {
				modeWidth = android.view.View.MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST);
				childView.measure(modeWidth, childModeHeight);
				modeWidth = childView.getMeasuredWidth();
				lineHeight = childView.getMeasuredHeight()+3;
				// Wraps against the total width minus right padding. Example: width 100, no
				// padding, three children 40 wide and 20 tall. The third child would start at 86,
				// and 86 + 40 exceeds 100, so it moves to a second row at y 23.
				if (lineWidth + modeWidth > sizeWidth + getPaddingLeft() - getPaddingRight()) {
					lineWidth = getPaddingLeft();
					// When the very first child is too wide, the row is pushed down by that
					// child's own height plus 3, leaving an empty first row.
					if (k == 0) {
						lineTopY = lineHeight + lineTopY;
					}
					else
						lineTopY = lineTopY + commonMaxHeight;
					commonMaxHeight = 0;
				}
				if (lineHeight > commonMaxHeight)
					commonMaxHeight = lineHeight;
				lineWidth += modeWidth + 3;
			}
		}
		// Unspecified height takes the content height, AT_MOST takes it only when smaller, and
		// EXACTLY keeps the parent size. For the example above that is 23 + 23 = 46, then 51 after
		// the extra 5 pixels.
		if (android.view.View.MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
			sizeHeight = lineTopY + commonMaxHeight;
		else
		if (android.view.View.MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && lineTopY + commonMaxHeight < sizeHeight)
			sizeHeight = lineTopY + commonMaxHeight;
		// Restores the full spec width, so the view measures as wide as it is offered.
		sizeWidth += getPaddingLeft();
		sizeHeight += 5;
		setMeasuredDimension(sizeWidth, sizeHeight);
	}
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int commonMaxHeight = 0;
		int viewRight = r - l - getPaddingRight();
		int startX = getPaddingLeft();
		int startY = getPaddingTop();
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			if (childView.getVisibility() != View.GONE) {
				int measuredWidth = childView.getMeasuredWidth();
				int measuredHeight = childView.getMeasuredHeight();
				if (startX + measuredWidth > viewRight) {
					startX = getPaddingLeft();
					if (i == 0) {
						// Uses lineHeight left by the last measure pass, which is the last visible
						// child's height plus 3.
						startY = lineHeight + startY;
					}
					else
						startY = startY + commonMaxHeight;
					commonMaxHeight = 0;
				}
				if (measuredHeight+3 > commonMaxHeight)
					commonMaxHeight = measuredHeight+3;
				childView.layout(startX, startY, startX+measuredWidth, startY+measuredHeight);
				startX += measuredWidth + 3;
			}
		}
	}
}
