package com.velrator.smc.service.pin;

import org.eclipse.core.runtime.IAdaptable;

/**
 * <p>Title: IPinBinding</p>
 * <p>Description: 管脚绑定工程基础管理接口</p>
 */
public interface IPinBinding extends IAdaptable {
	/**
	 * 返回管脚的功能ID
	 * @return
	 */
	public String getFunctionId();

	/**
	 * 返回这个绑定管脚列表来自哪个方案
	 * @return
	 */
	public IPinSource getSource();

	/**
	 * return a binding is effective or unavailable
	 * @return
	 */
	public boolean getEffective();

	/**
	 * attach this binding to a service entry
	 * @param entry
	 */
	public void initialize(IPinServiceEntry entry);

	/**
	 * detach this binding from a service entry
	 * @param entry
	 */
	public void deinitialize(IPinServiceEntry entry);

	/**
	 * In AbstractPinBinding, listeners are told only when getEffective actually flips. A listener
	 * added twice is notified once.
	 */
	public void addEffectiveChangedListener(IPinBindingEffectiveListener listener);

	public void removeEffectiveChangedListener(IPinBindingEffectiveListener listener);
}
