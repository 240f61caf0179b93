/*
 * Tracks a configuration memento whose allocator is not supported. It records a not-supported
 * error at construction, returns that same message as its status, and rebuilds the memento as an
 * AllocatorNotSupportConfiguration on request.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;

public class AllocatorNotSupportConfigurationSerializeTracker extends AbstractConfigurationUnserializeTracker
{

	public AllocatorNotSupportConfigurationSerializeTracker(ISMCProject project, Memento configurationMemento)
	{
		super(configurationMemento);
		// Added in the constructor, so the error is present from creation onward.
		addError(Messages.AllocatorNotSupportConfigurationSerializeTracker_NotSupport);
	}

	@Override
	public IConfiguration createConfiguration()
	{
		// Wraps the memento given to the base constructor, so the original serialized data is
		// preserved.
		return new AllocatorNotSupportConfiguration(getMemento());
	}

	@Override
	public String getStatus()
	{
		return Messages.AllocatorNotSupportConfigurationSerializeTracker_NotSupport;
	}

}
