/*
 * Component context that saves and restores its model as a Memento and finds the data model
 * matching a given memento.
 */
package com.velrator.smc.tools.swcomponent.faa.component;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;

public interface IModelContext extends IComponentContext {
	public void deserialize(Memento memento);

	public Memento serialize();
	
	public FAADataModel getMatch(Memento memento);
}
