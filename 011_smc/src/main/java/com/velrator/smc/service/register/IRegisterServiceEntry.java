package com.velrator.smc.service.register;

import com.velrator.smc.service.ISMCServiceEntry;

import java.util.Collection;

/**
 * Holds the register bindings of one project, looked up by register id. getEnabledBindings returns
 * only the bindings that are in effect. Adding or removing a binding is separate from loading or
 * unloading it, and each operation has both a single and a collection form.
 */
public interface IRegisterServiceEntry extends ISMCServiceEntry {
	/**
	 * 获取绑定
	 * 
	 * @param registerId 
	 * 
	 * @return bindings
	 */
	Collection<IRegisterBinding> getBindings(String registerId);
	
	/**
	 * 获取生效绑定
	 * 
	 * @return bindings
	 */
	Collection<IRegisterBinding> getEnabledBindings(String registerId);
	
    /**
     * 增加绑定
     * 
     * @param binding
     */
    void addBinding(IRegisterBinding binding);
    
    /**
     * 删除绑定
     * 
     * @param binding
     */
    void removeBinding(IRegisterBinding binding);
	
	/**
	 * 增加绑定列表
	 * 
	 * @param bindings
	 */
    void addBindings(Collection<IRegisterBinding> bindings);
    
	/**
	 * 删除绑定列表
	 * 
	 * @param bindings
	 */
    void removeBindings(Collection<IRegisterBinding> bindings);
	
	/**
	 * 生效绑定
	 * 
	 * @param binding
	 */
	void loadBinding(IRegisterBinding binding);
	
    /**
     * 生效绑定
     * 
     * @param bindings
     */
    void loadBindings(Collection<IRegisterBinding> bindings);
    
    /**
     * 注销绑定
     * 
     * @param binding
     */
    void unloadBinding(IRegisterBinding binding);
    
    /**
     * 注销绑定
     * 
     * @param bindings
     */
    void unloadBindings(Collection<IRegisterBinding> bindings); 
}
