/*
 * Base of the runtime wrappers: it holds the parent in the tree and the shared SystemModel.
 * getSectionsService and notifyIsDirty read that model, so setSystemModel must run before either
 * is called.
 */
package com.velrator.smc.tools.system.rl78.model.service;

import com.velrator.smc.tools.system.rl78.model.SystemModel;

public class Parent<T> {
	private T parent;
	protected SystemModel systemModel;
	
	public void setParent(T parent){
		this.parent = parent;
	}
	public T getParent(){
		return parent;
	}
	public void setSystemModel(SystemModel systemModel){		
		this.systemModel = systemModel;		
	}
	public SystemModel getSystemModel(){
		return systemModel;
	}

	
	protected SectionsService getSectionsService() {	
		return systemModel.getSectionsService();
	}
	
	/**
	 * 每个Dao是否脏了都是由这个来通知，他会传播到model层去
	 */
	protected void notifyIsDirty(){
		systemModel.notifyIsDirty();
	}
}
