/*
 * A sliding menu panel that inflates its own layout, fills a ListView with ActionInfo entries and
 * shows or hides itself with an enter or exit animation. The visible and blocked flags decide
 * whether show and hide act at all. Inside this class they change only through the static
 * setVisible and setBlocked. The click listener on the number icon and both animation listeners
 * are built in initView and each receives this bar.
 */
package com.pelvazo.app.client1471151.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.MyApplication;
import com.pelvazo.app.client1471151.R;

import java.util.ArrayList;

import unnamed.ActionInfo;
import unnamed.ImageLoader;
import unnamed.MenuAnimationListener;
import unnamed.MenuBarAnimationListener;
import unnamed.MenuBarItemAdapter;
import unnamed.MenuToggleClickListener;
import unnamed.ResumeCallback;

public class BaseMenuBar extends RelativeLayout {

	public ListView menuList;

	private ImageView numberIcon;

	private Animation exitAnimation;
	private Animation enterAnimation;

	private MenuBarItemAdapter adapter;

	private ImageLoader imageLoader;

	private ResumeCallback reloadListener;

	/**
	 * Stores the callback that getReloadListener later returns. A later call replaces the earlier
	 * one, as when CListFullView.init installs its own reload callback on the activity's menu bar.
	 */
	public void setOnReload(ResumeCallback callback) {
		reloadListener = callback;
	}

	private boolean blocked = false;
	private boolean visible = false;

	public static ResumeCallback getReloadListener(BaseMenuBar bar) {
		return bar.reloadListener;
	}

	/**
	 * Like setVisible, this returns the value it wrote, so the call can be used inside an
	 * expression.
	 */
	public static boolean setBlocked(BaseMenuBar bar, boolean blocked) {
		bar.blocked = blocked;
		return blocked;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static boolean setVisible(BaseMenuBar bar, boolean visible) {
		bar.visible = visible;
		return visible;
	}

	public BaseMenuBar(Context context) {
		super(context);
		initView(context);
	}

	public BaseMenuBar(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		initView(context);
	}

	public BaseMenuBar(Context context, AttributeSet attr) {
		super(context, attr);
		initView(context);
	}

	/**
	 * The adapter is built only when MyApplication.fullVersion is false; otherwise the list keeps
	 * whatever adapter it had. A null or empty list becomes a new one-item list. Otherwise the
	 * caller's list is changed in place: for [A, B] where A.uiControl is 3, the list becomes [new
	 * entry, A, B].
	 */
	public void setlistAdapter(BaseActivity activity,
			ArrayList<ActionInfo> menuData, String keyname) {
		if (!MyApplication.fullVersion) {
			// 保证第一个必须是显示更多的控制
			ActionInfo homeItem = new ActionInfo();
			homeItem.uiControl = 100;
			if (menuData == null || menuData.size() == 0) {
				menuData = new ArrayList<ActionInfo>();
				menuData.add(0, homeItem);
			}
			// A list created just above already starts with uiControl 100, so no second entry is
			// inserted.
			if (menuData.get(0).uiControl != 100) {
				menuData.add(0, homeItem);
			}
			adapter = new MenuBarItemAdapter(this, activity, menuData, keyname);
			menuList.setAdapter(adapter);
		}
	}

	/**
	 * Every constructor calls this, so the list, the icon and both animations exist before any
	 * other method runs.
	 */
	private void initView(Context context) {
		inflate(context, R.layout.inc_menubar, this);
		imageLoader = new ImageLoader(context);
		menuList = (ListView) findViewById(R.id.menulist);
		menuList.setDividerHeight(0);
		numberIcon = (ImageView) findViewById(R.id.numebar_icon);
		// 加载退出界面动画效果
		exitAnimation = AnimationUtils.loadAnimation(context,
				R.anim.anim_exit_h);
		// 加载进入界面动画效果
		enterAnimation = AnimationUtils.loadAnimation(context,
				R.anim.anim_enter_h);
		numberIcon.setOnClickListener(new MenuToggleClickListener(this));
		enterAnimation.setAnimationListener(new MenuAnimationListener(this));
		exitAnimation.setAnimationListener(new MenuBarAnimationListener(this));
	}

	/**
	 * Nothing happens when the bar is already visible or while it is blocked. The view is made
	 * VISIBLE before the enter animation starts, because a GONE view does not draw its animation.
	 */
	public final void show() {
		if (visible)
			return;
		if (blocked)
			return;
		this.setVisibility(View.VISIBLE);
		startAnimation(enterAnimation);
	}

	/**
	 * Returns early when the bar is not visible or is blocked. The visible flag is not changed
	 * here; it changes only through setVisible.
	 */
	public final void hide() {
		if (!visible)
			return;
		if (blocked)
			return;
		startAnimation(exitAnimation);
		this.setVisibility(View.GONE);
	}

}
