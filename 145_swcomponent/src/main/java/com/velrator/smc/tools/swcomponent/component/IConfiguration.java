/*
 * One named configuration of a component inside a project. It carries an in-use flag, its source
 * and component ids, and dirty tracking from IDirtyable. initialize and deinitialize take the
 * owning service entry, and isRemovable defaults to true.
 */
package com.velrator.smc.tools.swcomponent.component;

import com.velrator.smc.service.project.ISMCProject;

import org.eclipse.core.runtime.IAdaptable;

public interface IConfiguration extends IDirtyable, IAdaptable {

	public String getName();

	public void setName(String name);

	public boolean getInuse();

	public void setInuse(boolean inuse);

	public String getSource();

	public String getComponent();

	public ISMCProject getProject();

	public void initialize(IComponentServiceEntry serviceEntry);

	public void deinitialize(IComponentServiceEntry serviceEntry);

	/**
	 * 判断组件是否可以被删除
	 * 
	 * @return
	 */
	public default boolean isRemovable() {
		return true;
	}
}
