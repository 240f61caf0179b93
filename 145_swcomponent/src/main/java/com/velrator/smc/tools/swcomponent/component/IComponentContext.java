/*
 * Binds one component to one project and reports whether that pairing is supported, with
 * IAdaptable lookups.
 */
package com.velrator.smc.tools.swcomponent.component;

import com.velrator.smc.service.project.ISMCProject;

import org.eclipse.core.runtime.IAdaptable;

public interface IComponentContext extends IAdaptable {
	public ISMCProject getProject();

	public IComponent getComponent();

	public boolean isSupport();
}
