/*
 * Contract for a register binding: a register id, a value from a source, and an effective flag
 * whose changes go to listeners. initialize and deinitialize attach the binding to a service entry
 * and detach it again.
 */
package com.velrator.smc.service.register;

import org.eclipse.core.runtime.IAdaptable;

public interface IRegisterBinding extends IAdaptable {
	String getRegisterId();
	
	IRegisterSource getSource();
	
	boolean getEffective();
	
	long getValue();
	
	/**
	 * 初始化
	 * 
	 * @param serviceEntry
	 */
	void initialize(IRegisterServiceEntry serviceEntry);
	
	/**
	 * 注销
	 * 
	 * @param serviceEntry
	 */
	void deinitialize(IRegisterServiceEntry serviceEntry);
	
	/**
     * 增加影响改变监听器
     * 
     * @param listener
     */
    void addEffectiveChangedListener(IRegisterBindingEffectiveChangedListener listener);
    
    /**
     * 删除影响改变监听器
     * 
     * @param listener
     */
    void removeEffectiveChangedListener(IRegisterBindingEffectiveChangedListener listener);
}
