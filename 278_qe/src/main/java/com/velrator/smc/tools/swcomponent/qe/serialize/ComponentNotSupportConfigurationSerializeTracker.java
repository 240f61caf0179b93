/*
 * Tracks the load of a configuration whose component is not supported. It yields a
 * ComponentNotSupportConfiguration built from the saved memento and always reports failure. On
 * printTrack it sends an error message carrying the configuration name and the project's platform
 * display.
 */
package com.velrator.smc.tools.swcomponent.qe.serialize;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

public class ComponentNotSupportConfigurationSerializeTracker extends
		AbstractConfigurationUnserializeTracker {

	private Memento configurationMemento;

	/**
	 * Used only by printTrack, to look up the platform entry for this project.
	 */
	private ISMCProject project;
	
	public ComponentNotSupportConfigurationSerializeTracker(ISMCProject project,
			Memento configurationMemento) {
		super(configurationMemento);
		
		this.project = project;
		this.configurationMemento = configurationMemento;
	}


	@Override
	public IConfiguration createConfiguration() {
		return new ComponentNotSupportConfiguration(configurationMemento);
	}

	public Memento getMemento() {
		return configurationMemento;
	}

	/**
	 * The platform is read before the message is sent; parameters holds the name at index 0 and
	 * the platform display at index 1.
	 */
	@Override
	public void printTrack() {
		
		// Report the configuration name together with the project's platform
		final String[] parameters = new String[] {
			getConfigurationName(), new ServiceReader<IPlatformService, String>(IPlatformService.class) {
				@Override
				protected String operation(IPlatformService service) {
					return service.getServiceEntry(project).getPlatform().getDisplay();
				}}.run()
		};
		
		new ServiceWriter<IMessageService>(IMessageService.class) {
			@Override
			protected void operation(IMessageService service) {
				service.sendMessage(service.getErrorMessage("Configuration_NotSupportComponnetDeserialize", parameters));
			}}.run();
	}

	public String getConfigurationName() {
		return configurationMemento.getString("name");
	}

	/**
	 * Always false, so this tracker reports the load as unsuccessful even though
	 * createConfiguration still returns an object.
	 */
	@Override
	public boolean getSucess() {
		return false;
	}

	@Override
	public String getStatus() {
		return Messages.ComponentNotSupportConfigurationSerializeTracker_1;
	}

}
