/*
 * Holds a parent reference and the shared system model for the option and section objects; the two
 * protected helpers dereference systemModel, so setSystemModel must be called before they are
 * used.
 */
package com.velrator.smc.tools.system.rx.model.service;

import com.velrator.smc.tools.system.rx.model.SystemModel;

public class Parent<T> {
	
	private T clazz;
	protected SystemModel systemModel;
	
	public void setParent(T clazz){
		this.clazz = clazz;
	}
	
	public T getParent(){
		return this.clazz;
	}
	
	/**
     * set systemModel.
     */
	public void setSystemModel(SystemModel systemModel){
		this.systemModel = systemModel;
	}
    
	/**
     * get systemModel
     */
	public SystemModel getSystemModel(){
		return this.systemModel;
	}
	
    protected  SectionsService getSectionsService(){  	
        return this.systemModel.getSectionsService();
    }
    
    protected void notifyIsDirty(){
    	this.systemModel.notifyIsDirty();
    }
}
