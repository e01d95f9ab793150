package com.pelvazo.app.client1471151.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 幻灯的页码圆点: 当前页实心, 其他页空心
 */
public class PointPageView extends View {
	private int pageSize;
	private int pageIndex;
	private int pointWidth;
	private int pointHeight;
	private int pointSpace;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PointPageView(Context context) {
		super(context);
	}

	/**
	 * Only invalidates. Neither the page count nor the index changes the measured height.
	 */
	public final void setPageSize(int size) {
		pageSize = size;
		invalidate();
	}

	public final void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	/**
	 * 参数: 圆点颜色(RGB), 宽, 高, 间距(dp), 空心圆点的线宽(dp)
	 */
	public final void setPointPage(int color, int width, int height, int space, int strokeWidth) {
		float density = getResources().getDisplayMetrics().density;
		// Alpha is always forced to opaque, for example 0x3366CC becomes 0xFF3366CC.
		paint.setColor(0xFF000000 | color);
		// dp to px, for example a stroke of 2 at density 1.5 gives 3 px.
		paint.setStrokeWidth(strokeWidth * density);
		// Truncated, for example 7 dp at density 1.5 gives 10.5, which becomes 10 px.
		pointWidth = (int) (width * density);
		pointHeight = (int) (height * density);
		pointSpace = (int) (space * density);
		// Layout is requested because pointHeight changes the measured height.
		requestLayout();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width takes the parent's offer. Height is one point plus vertical padding.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(pointHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Ovals are inset by half the stroke so hollow outlines are not clipped at the edges.
		float half = paint.getStrokeWidth() / 2;
		// Centers the row, for example width 300 with 5 points of 10 and spacing 6 gives left =
		// (300 - 50 - 24) / 2 = 113.
		int left = (getWidth() - pageSize * pointWidth - (pageSize - 1) * pointSpace) / 2;
		int top = (getHeight() - pointHeight) / 2;
		for (int i = 0; i < pageSize; i++) {
			int x = left + i * (pointWidth + pointSpace);
			// A pageIndex outside 0..pageSize-1 leaves every point hollow.
			paint.setStyle(i == pageIndex ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawOval(new RectF(x + half, top + half, x + pointWidth - half, top + pointHeight - half), paint);
		}
	}
}
