/*
 * Callback interface registered on an allocatable through addInuseListener.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

public interface IAllocatableInuseListener {
	
	/**
	 * 使用状态变更通知。
	 * 
	 * @param event
	 */
	void inuseChanged(AllocatableInuseEvent event);

}
