/*
 * Tracks a saved configuration whose component cannot be loaded. It holds the configuration
 * memento and wraps it unchanged in a ComponentNotSupportedConfiguration. It always reports
 * failure with a fixed status text, and printTrack sends a formatted not-loaded message naming the
 * configuration.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ComponentNotSupportedConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;

public class ComponentNotSupportedConfigurationSerializeTracker extends AbstractConfigurationUnserializeTracker {

	private Memento configurationMemento;
	
	public ComponentNotSupportedConfigurationSerializeTracker(Memento configurationMemento, Memento componentMemento) {
		super(configurationMemento);
		this.configurationMemento = configurationMemento;
	}

	public IConfiguration createConfiguration() {
		return new ComponentNotSupportedConfiguration(this.configurationMemento);
	}

	public Memento getMemento() {
		return configurationMemento;
	}

	public void printTrack() {
		// The name comes from the "name" attribute, the same key getConfigurationName reads, so
		// the message and the reported name always agree.
		String name = configurationMemento.getString("name");
		String format = String.format(Messages.ConfigNotLoaded, name );
		MessageUtility.sendMessage (Messages.ConfigNotLoadedID + ": " + format);
	}

	@Override
	public String getConfigurationName() {
		return configurationMemento.getString("name");
	}
	
	/**
	 * A constant false marks every configuration tracked here as a failed load.
	 */
	public boolean getSucess() {
		return false;
	}

	public String getStatus() {
		
		return "This component cannot be loaded";
	}

}
