/*
 * Contract for one serializer version that turns configurations into Memento trees and back.
 * Reading has two phases: a test method yields a tracker, and the matching deserialize method
 * consumes it.
 */
package com.velrator.smc.tools.swcomponent.internal.serialize;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

public interface ISWComponentSerializer {
	public String getVersion();

	public Memento serializeConfiguration(ISMCProject project, IConfiguration configuration);

	public Memento fullSerializeConfiguration(ISMCProject project, IConfiguration configuration);

	public IConfigurationSerializeTracker testDeserializeConfiguration(ISMCProject project, Memento configurationMemento); 
	public IConfiguration deserializeConfiguration(ISMCProject project, IConfigurationSerializeTracker tracker);
	
	/**
	 * This second group applies a memento onto an existing configuration instead of building a new
	 * one. supportDeserialize says whether a given configuration and memento may be combined
	 * before any tracker is made.
	 */
	public boolean supportDeserialize(ISMCProject project, IConfiguration configuration, Memento configurationMemento);
	public IConfigurationSerializeTracker testDeserializeConfiguration(ISMCProject project, IConfiguration configuration, Memento configurationMemento);
	public void deserializeConfiguration(ISMCProject project, IConfiguration configuration, IConfigurationSerializeTracker tracker);
}
