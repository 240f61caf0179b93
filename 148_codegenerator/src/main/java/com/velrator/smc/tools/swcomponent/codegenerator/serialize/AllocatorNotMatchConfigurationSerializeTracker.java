/*
 * Tracks a configuration memento whose allocator does not match. It records a not-supported error
 * as soon as it is constructed, reports the same message as its status, and turns the memento into
 * an AllocatorNotMatchConfiguration when asked to create the configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;

public class AllocatorNotMatchConfigurationSerializeTracker extends AbstractConfigurationUnserializeTracker
{
	private Allocator allocator;
	
	public AllocatorNotMatchConfigurationSerializeTracker(ISMCProject project, Allocator allocator, Memento configurationMemento)
	{
		super(configurationMemento);
		this.allocator = allocator;
		// Recorded in the constructor, so every tracker of this type carries the error from
		// creation, before any other call.
		addError(Messages.AllocatorNotMatchConfigurationSerializeTracker_NotSupport);
	}

	@Override
	public IConfiguration createConfiguration()
	{
		// getMemento returns the memento handed to the base constructor, so the new configuration
		// keeps the original serialized data.
		return new AllocatorNotMatchConfiguration(allocator,getMemento());
	}

	@Override
	public String getStatus()
	{
		return Messages.AllocatorNotMatchConfigurationSerializeTracker_NotSupport;
	}

}
