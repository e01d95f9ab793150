package com.pelvazo.app.client1471151.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 瀑布流布局: 子视图按列等宽, 依次放入当前最短的一列
 */
public class WaterWallLayout extends ViewGroup {
	/**
	 * Must be at least 1, because onMeasure and onLayout divide by it and size an array with it.
	 */
	private int column = 1;

	public WaterWallLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WaterWallLayout(Context context) {
		super(context);
	}

	public final void setColumn(int column) {
		this.column = column;
		requestLayout();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Integer division leaves remainder pixels unused, for example 1000 px over 3 columns
		// gives 333 each and 1 px spare.
		int columnWidth = (width - getPaddingLeft() - getPaddingRight()) / column;
		int[] heights = new int[column];
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				// The height is unspecified, so each child reports its natural height at the
				// column width.
				child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				// Ties go to the leftmost column.
				int shortest = shortestColumn(heights);
				heights[shortest] += child.getMeasuredHeight();
			}
		}
		// The tallest column plus padding sets the height. With no visible children this is just
		// the padding.
		int height = heights[tallestColumn(heights)] + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	/**
	 * Replays the measure pass: the same child order and the same tie rule, so every child lands
	 * in the column that was counted for it.
	 */
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int columnWidth = (r - l - getPaddingLeft() - getPaddingRight()) / column;
		int[] heights = new int[column];
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int shortest = shortestColumn(heights);
				int left = getPaddingLeft() + shortest * columnWidth;
				int top = getPaddingTop() + heights[shortest];
				child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
				heights[shortest] += child.getMeasuredHeight();
			}
		}
	}

	/**
	 * The strict < keeps the lowest index on ties.
	 */
	private static int shortestColumn(int[] heights) {
		int index = 0;
		for (int i = 1; i < heights.length; i++) {
			if (heights[i] < heights[index]) {
				index = i;
			}
		}
		return index;
	}

	private static int tallestColumn(int[] heights) {
		int index = 0;
		for (int i = 1; i < heights.length; i++) {
			if (heights[i] > heights[index]) {
				index = i;
			}
		}
		return index;
	}
}
