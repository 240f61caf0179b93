package com.velrator.smc.service.project;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Per-tool restore result. getMatch reports compatibility, while the transfer flag can be changed
 * by callers.
 */
public interface IToolDeserializeTracker extends IAdaptable {
	
	/**
	 * 获取Id
	 * 
	 * @return
	 */
	String getId();
	
	/**
	 * 获取名称
	 */
	String getName();
	
	/**
	 * 获取描述
	 * 
	 * @return
	 */
	String getDescription();
	
	/**
	 * 是否兼容
	 * 
	 * @return true 兼容
	 *           false 不兼容
	 */
	boolean getMatch();
	
	/**
	 * 是否适配
	 * 
	 * @return
	 */
	boolean getTransfer();
	
	/**
	 * 设置是否适配
	 * 
	 * @param enable
	 */
	void setTransfer(boolean enable);

	/**
	 * Works out the tracked value's status; a tracker that keeps none does nothing.
	 */
	default void getTrackValueStatus() {
	}

}
