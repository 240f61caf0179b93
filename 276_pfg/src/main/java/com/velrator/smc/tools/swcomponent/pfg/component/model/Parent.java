/*
 * Gives model objects a generic parent reference and a PfgComponentContext, and resolves the
 * setting service from that context.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model;

import com.velrator.smc.tools.swcomponent.pfg.component.PfgComponentContext;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingServiceEntry;

public class Parent<T> {

	private T clazz;
	
	protected PfgComponentContext context;

	public void setParent(T parent) {
		clazz = parent;
	}
	
	public T getParent() {
		return clazz;
	}

	public void setContext(PfgComponentContext context) {
		this.context = context;
	}

	public PfgComponentContext getContext() {
		return context;
	}

	protected SettingServiceEntry getSettingServiceEntry() {
		// Looks up the entry for the current context each time it is called, so setContext must
		// run first.
		return SettingService.getSettingService(context);
	}

	/**
	 * Does nothing here; subclasses can override it.
	 */
	protected void notifyIsDirty() {
	}
}
