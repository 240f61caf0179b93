/*
 * Tracks a saved configuration whose component cannot be supported. createConfiguration wraps the
 * stored memento in a ComponentNotSupportConfiguration, and printTrack sends an error message
 * naming the configuration and the display name of the project's platform.
 */
package com.velrator.smc.tools.swcomponent.pfg.serialize;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

public class ComponentNotSupportConfigurationSerializeTracker extends AbstractConfigurationUnserializeTracker {
	private ISMCProject project;

	public ComponentNotSupportConfigurationSerializeTracker(ISMCProject project, Memento configurationMemento) {
		super(configurationMemento);
		this.project = project;
	}

	@Override
	public IConfiguration createConfiguration() {
		return new ComponentNotSupportConfiguration(this.getMemento());
	}

	@Override
	public void printTrack() {

		// Index 0 holds the configuration name and index 1 the platform name, the order in which
		// they are passed as message parameters.
		final String[] parameters = new String[2];
		parameters[0] = this.getConfigurationName();
		ServiceReader<IPlatformService, String> getPlatform = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				// Resolves the platform through the platform service's entry for this tracker's
				// project.
				return service.getServiceEntry(ComponentNotSupportConfigurationSerializeTracker.this.project)
						.getPlatform().getDisplay();
			}
		};
		parameters[1] = getPlatform.run();

		ServiceWriter<IMessageService> sendFullyDeserializedMessage = new ServiceWriter<IMessageService>(
				IMessageService.class) {
			@Override
			protected void operation(IMessageService service) {
				// Builds the error message from its key with both parameters and sends it through
				// the same message service.
				service.sendMessage(service.getErrorMessage("Configuration_NotSupportComponnetDeserialize", parameters));
			}
		};
		sendFullyDeserializedMessage.run();
	}

	@Override
	public String getStatus() {
		return Messages.ComponentNotSupportConfigurationSerializeTracker_1;
	}
}
