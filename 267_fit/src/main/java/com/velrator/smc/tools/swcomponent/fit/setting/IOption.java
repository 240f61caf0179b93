package com.velrator.smc.tools.swcomponent.fit.setting;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

/**
 * 配置项。
 * <ul>
 * <li>配置选项包含多个可选项</li>
 * </ul>
 * 
 */
public interface IOption extends IAdaptable {

	/**
	 * 获取id。
	 * 
	 * @return id
	 */
	String getId();

	/**
	 * 获取选项名称。
	 * 
	 * @return 选项名称
	 */
	String getName();

	/**
	 * 配置选项名称。
	 * 
	 * @param name 选项名称
	 */
	void setName(String name);
	
	/**
	 * 判断是否包含指定ID的可选项。
	 * 
	 * @param itemId 可选项ID
	 * @return 是则返回true，否则false
	 */
	boolean containsItem(String itemId);

	/**
	 * 通过ID获取可选项。
	 * 
	 * @param itemId 可选项ID
	 * @return 对应可选项，如果没找到则返回null
	 */
	IItem getItem(String itemId);

	/**
	 * 获取所有可选项集合。
	 * 
	 * @return 可选项集合
	 */
	Collection<IItem> getItems();
	
	/**
	 * 获取操作选中的可选项。
	 * 
	 * @return 操作选中的可选项
	 */
	IItem getSelection();
	
	/**
	 * 设置操作选中的可选项。
	 * <p/>
	 * 选择成功后通知SelectionListener
	 */
	void setSelection(String itemId);
	
	/**
	 * 获取默认选中的可选项。
	 * 
	 * @return 默认选中的可选项
	 */
	IItem getDefaultSelection();
	
	/**
	 * 选项是否生效。
	 * <ul>
	 * <li>条件为：<br/>
	 * &nbsp;&nbsp;&nbsp;所选项ID不为"0"并且 {@link #getEnabled()}有效</li>
	 * </ul>
	 * 
	 * @return 有效则返回true，否则false
	 */
	boolean isActive();
	
	/**
	 * 获取使能状态。
	 * 
	 * @return 使能返回true，否则false
	 */
	boolean getEnabled();
	
	/**
	 * 设置使能状态。
	 * 
	 * @param enabled 使能则true，否则false
	 */
	void setEnabled(boolean enabled);
	
	/**
	 * 获取屏蔽状态。
	 * 
	 * @return 屏蔽则为true，否则false
	 */
	boolean getMasked();
	
	/**
	 * 设置屏蔽状态。
	 * 
	 * @param masked 屏蔽则true，否则false
	 */
	void setMasked(boolean masked);

	/**
	 * 获取所属配置选项源。
	 * 
	 * @return 配置选项源
	 */
	AllocatableOptionSource getSource();
	
	/**
	 * 添加使能状态变更通知监听。
	 * 
	 * @param listener
	 */
	void addEnableListener(IOptionEnableListener listener);
	
	/**
	 * 移除使能状态变更通知监听。
	 * 
	 * @param listener
	 */
	void removeEnabledListener(IOptionEnableListener listener);
	
	/**
	 * 添加选中可选项变更通知回调。
	 * 
	 * @param listener
	 */
	void addSelectionListener(IOptionSelectionListener listener);
	
	/**
	 * 移除选中可选项变更通知回调。
	 * 
	 * @param listener
	 */
	void removeSelectionListener(IOptionSelectionListener listener);

}
