/*
 * Holds a CShakeView, and startShake registers the shake sensor object that view exposes.
 */
package unnamed;

import com.pelvazo.app.client1471151.view.CShakeView;

/**
 * 
 * 摇动视图管理器。
 */
public class ShakeViewHolder {
	
	/**
	 * 摇动视图。
	 */
	public final CShakeView shakeView;
	
	/**
	 * 初始化摇动视图管理器。
	 * @param setView 摇动视图。
	 */
	public ShakeViewHolder(CShakeView setView) {
		shakeView = setView;
	}
	
	/**
	 * 开始摇动。
	 */
	public void startShake() {
		CShakeView.getShakeSensor(shakeView).register();
	}
	
}
