package com.velrator.smc.tools.swcomponent.fit.setting;

import org.eclipse.core.runtime.IAdaptable;

/**
 * 配置项内容项。
 * <ul>
 * <li>对应一个可选项</li>
 * </ul>
 * 
 *
 */
public interface IItem extends IAdaptable {
	
	/**
	 * 获取ID。
	 * 
	 * @return ID
	 */
	String getId();
	
	/**
	 * 获取名称。
	 * 
	 * @return 名称
	 */
	String getName();
	
	/**
	 * 配置名称。
	 * 
	 * @param name 名称
	 */
	void setName(String name);
	
	/**
	 * 获取所属配置项。
	 * 
	 * @return 所属配置项
	 */
	IOption getOption();
	
	/**
	 * 获取使能状态。
	 * 
	 * @return 使能则true，否则false
	 */
	boolean getEnabled();
	
	/**
	 * 设置使能状态。
	 * 
	 * @param enabled 真则true，否则false
	 */
	void setEnabled(boolean enabled);
	
	/**
	 * 获取屏蔽状态。
	 * 
	 * @return 屏蔽则true，否则false
	 */
	boolean getMasked();
	
	/**
	 * 设置屏蔽状态。
	 * 
	 * @param masked
	 */
	void setMasked(boolean masked);

	/**
	 * 添加使能状态变更通知回调。
	 * 
	 * @param listener
	 */
	void addEnableListener(IItemEnableListener listener);
	
	/**
	 * 移除使能状态变更通知回调。
	 * 
	 * @param listener
	 */
	void removeEnableListener(IItemEnableListener listener);

}
