/*
 * A horizontal two-pane container: the children sit side by side at their measured widths, and
 * scrolling starts at screen 1, so child 1 (the main area) is on screen and child 0 (the menu)
 * lies to its left. onInterceptTouchEvent decides when a horizontal drag takes the gesture away
 * from the children. It shares lastTouchX and touchState with onTouchEvent. While dragging, the
 * scroll is clamped using the children's widths and the menu's layout-params width. On release the
 * view either calls the finish listener or snaps with the Scroller, whose progress computeScroll
 * applies frame by frame.
 */
package com.pelvazo.app.client1471151.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import unnamed.VoidCallback;

public class BaseView extends ViewGroup {

    // 横向主view的结构是第一个是动态菜单，第二个是主要的区域

    private Context context;
    private Scroller scroller; // 滑动控件
    private int defaultScreen = 1; // 缺省显示的屏幕
    private int currentScreen; // 当前的屏幕
    private float lastTouchX; // 最后触屏的x坐标
    private int touchSlop; // 认为是用户滑动的最小距离

    private int touchState = 0; // 触屏的状态（0为静止，1为滑动）,开始时不滑动

    /**
     * Runs on release when the scroll position has reached the finish threshold checked in
     * ACTION_UP.
     */
    private VoidCallback finishListener;
    private VoidCallback lastScreenListener; // 到达最后一个屏的监听

    /**
     * Delegates with defStyle 0. The delegated constructor already sets context and runs
     * initState, and both steps are repeated here, so the second Scroller replaces the first.
     */
    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        initState();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initState();
    }

    // 初始化状态
    private void initState() {
        this.scroller = new Scroller(context);
        currentScreen = defaultScreen;
        // The system slop in device-scaled pixels. A drag shorter than this stays with the
        // children.
        touchSlop = ViewConfiguration.get(this.getContext())
                .getScaledTouchSlop();
    }

    // 放置view，子view应自适应
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are repositioned only when the bounds change. GONE children take no space. For
        // widths of 200 and 480, child 0 spans 0..200 and child 1 spans 200..680, and both start
        // at the top.
        if (changed) {
            int childLeft = 0;
            final int childCount = getChildCount();

            for (int i = 0; i < childCount; i++) {
                final View childView = getChildAt(i);
                if (childView.getVisibility() != View.GONE) {
                    final int childWidth = childView.getMeasuredWidth();
                    childView.layout(childLeft, 0, childLeft + childWidth,
                            childView.getMeasuredHeight());
                    childLeft += childWidth;
                } 
            }
        }
    }

    // 测量view
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        // Both dimensions must be EXACTLY; any other mode makes measuring throw
        // IllegalStateException.
        if (widthMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException(
                    "ScrollLayout only canmCurScreen run at EXACTLY mode!");
        }

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException(
                    "ScrollLayout only can run at EXACTLY mode!");
        }

        // 通知子view进行测量
        final int qty = getChildCount();

        // Every child receives the parent's own specs unchanged. After that, each measure pass
        // scrolls to currentScreen * width, which drops any drag offset: with screen 1 and a width
        // of 480, the scroll X becomes 480.
        for (int i = 0; i < qty; i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }

        // 初始化当前的显示屏
        scrollTo(currentScreen * width, 0);
    }

    // 根据触屏操作，进行对应的滑屏操作
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) // 滑屏还未结束
                    scroller.abortAnimation(); // 中断滑屏，开始新的操作

                // 为滑动操作做准备
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaX is the old x minus the new x, so moving the finger right gives a negative
                // value and lowers the scroll X. A left move is allowed only while the new scroll
                // X stays at or above child 0's width minus its layout width. For example, with
                // 480 and 200, scrolling stops below 280. A right move must keep the scroll X
                // under child 1's width.
                final int deltaX = (int) (lastTouchX - x);
                lastTouchX = x;
                // 限制滑动

                if (deltaX < 0) { // 左移
                    // 当全部的滑动宽度小于当前区域加菜单栏的宽度的时候就可以滑动
                    if (getChildAt(0).getWidth() - getScrollX() - deltaX <= getChildAt(0).getLayoutParams().width) {
                        scrollBy(deltaX, 0);
                    }

                } else if (deltaX > 0) {
                    if (getScrollX() + deltaX < getChildAt(1).getWidth()) // 右移
                        scrollBy(deltaX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release at or below child 1's width minus the menu's layout width (480 - 200 =
                // 280 in the example above) calls finishListener, if one is set, and does not
                // snap.
                if (getScrollX() <= getChildAt(1).getWidth()
                        - getChildAt(0).getLayoutParams().width) {
                    if (finishListener != null) {
                        finishListener.execute();
                    }
                } else {
                    final int width = getWidth();
                    // The target is currentScreen clamped to the child range; the direction of the
                    // drag plays no part. Screen 0 snaps to child width minus the menu layout
                    // width, and screen 1 snaps to one full view width. Any other value leaves dx
                    // at 0 and needSnap false.
                    final int whichScreen = Math.max(0, Math.min(currentScreen,
                            getChildCount() - 1)); // 防止越界
                    int dx = 0;
                    boolean needSnap = false;
                    switch (whichScreen) {
                        case 0:
                            dx = getChildAt(currentScreen).getWidth()
                                    - getChildAt(0).getLayoutParams().width
                                    - getScrollX();
                            needSnap = getScrollX()!=getChildAt(currentScreen).getWidth()
                                    - getChildAt(0).getLayoutParams().width;
                            break;
                        case 1:
                            dx = whichScreen * width - getScrollX();
                            needSnap = getScrollX()!=whichScreen * width;
                            break;
                    }
                    if (needSnap) {
                        // Starts the snap with the Scroller's default duration; computeScroll
                        // moves the view step by step. With two children, landing on screen 1
                        // fires lastScreenListener.
                        scroller.startScroll(getScrollX(), 0, dx, 0);
                        currentScreen = whichScreen;
                        invalidate(); // 重绘
                        if ((currentScreen == (getChildCount() - 1))&& lastScreenListener != null) {
                            lastScreenListener.execute();
                        }
                    }
                }
                // Resetting touchState here lets the next gesture's intercept start from rest.
                touchState = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchState = 0;
                break;
        }

        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset moves the Scroller forward. While it returns true, the view jumps to
        // the new position and asks for another frame.
        if (scroller.computeScrollOffset()) { // 返回true还有动画
            scrollTo(scroller.getCurrX(), scroller.getCurrY()); // 角力设置当前状态
            postInvalidate(); // 调用ondraw进行重绘
        }
    }

    // 外部注册结束activity的listener
    public void setFinishActivityListener(VoidCallback finishlistener) {
        this.finishListener = finishlistener;
    }

    // 外部注册到达最后一个屏的监听
    public void setIsLastScreenListener(VoidCallback lastscreenlistener) {
        this.lastScreenListener = lastscreenlistener;
    }

    // 截取用户touch操作来进行滑动
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a drag is recognized, MOVE events are intercepted with no further checks.
        final int action = ev.getAction();
        if ((action == MotionEvent.ACTION_MOVE)
                && (touchState != 0))
            return true; // 截获上移的Event，自己来scroll

        final float x = ev.getX();
        switch (action) {// 判断发生了什么操作
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                // A DOWN while a snap is still running is taken at once, so the finger can catch
                // the moving content.
                touchState = scroller.isFinished() ? 0 : 1;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchState = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts, measured from the DOWN position because
                // lastTouchX is not updated here. Vertical movement leaves events with the
                // children.
                final int xDiff = (int) Math.abs(lastTouchX - x);
                if (xDiff > touchSlop) {// 对应的调整准备移屏
                    touchState = 1;
                }
                break;
        }
        return touchState != 0; // 当滑动，就拦截对应的Event
    }

}
