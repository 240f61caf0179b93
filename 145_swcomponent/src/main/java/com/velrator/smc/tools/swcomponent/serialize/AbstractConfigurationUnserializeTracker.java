/*
 * Tracker for a memento whose configuration cannot be restored: it overrides the base defaults so
 * that validity and success are false and the status is a fixed message.
 */
package com.velrator.smc.tools.swcomponent.serialize;

import com.velrator.smc.service.serialize.Memento;

public abstract class AbstractConfigurationUnserializeTracker extends AbstractConfigurationSerializeTracker {

	public AbstractConfigurationUnserializeTracker(Memento configurationMemento) {
		super(configurationMemento);
	}

	@Override
	public boolean isValid() {
		return false;
	}

	@Override
	public boolean getSucess() {
		return false;
	}

	@Override
	public String getStatus() {
		return "Component is not deserializable";
	}
	
	
}
