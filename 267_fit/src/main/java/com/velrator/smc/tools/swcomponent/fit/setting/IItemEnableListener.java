/*
 * Receives ItemEnableEvent when an Item's enabled flag actually changes value.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

public interface IItemEnableListener {

	/**
	 * 使能状态通知回调。
	 * 
	 * @param event
	 */
	public void enableChanged(ItemEnableEvent event);
	
}
