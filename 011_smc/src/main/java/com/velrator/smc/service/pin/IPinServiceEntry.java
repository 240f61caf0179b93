package com.velrator.smc.service.pin;

import com.velrator.smc.service.ISMCServiceEntry;

import java.util.Collection;

/**
 * <p>Title: IPinServiceEntry</p>
 * <p>Description: 管脚设置服务条目基础接口</p>
 */
public interface IPinServiceEntry extends ISMCServiceEntry {
	/**
	 * 返回当前为这个functionId分配的PeripheralBindings
	 * @param functionId
	 * @return
	 */
	public Collection<IPinBinding> getBindings(String functionId);

	/**
	 * return current peripheral bindings assigned to this functionid
	 * and binded into real peripheral static index, or else will not return
	 * @param functionId
	 * @return
	 */
	public Collection<IPinBinding> getEffectiveBindings(String functionId);

	/**
	 * 只有成功分配资源的binding才能够成功加入
	 * @param binding
	 */
	public void addBinding(IPinBinding binding);

	/**
	 * 移除传入binding，同时更新相应的plugin中内容
	 * @param binding
	 */
	public void removeBinding(IPinBinding binding);
	
	/**
	 * 此次增加过程中，只有成功分配资源才会被记录下来
	 * 同时通知更新相应的plugin中内容
	 * @param bindings
	 */
	public void addBindings(Collection<IPinBinding> bindings);

	/**
	 * 移除传入binding
	 * 同时通知更新相应的plugin中内容
	 * @param bindings
	 */
	public void removeBindings(Collection<IPinBinding> bindings);
	
	/**
	 * 只加入资源不更新内容
	 * @param binding
	 */
	public void loadBinding(IPinBinding binding);

	/**
	 * 同上
	 * @param bindings
	 */
	public void loadBindings(Collection<IPinBinding> bindings);

	/**
	 * 只移除资源不更新内容
	 * @param binding
	 */
	public void unloadBinding(IPinBinding binding);

	/**
	 * 同上
	 * @param binding
	 */
	public void unloadBindings(Collection<IPinBinding> binding);
}
