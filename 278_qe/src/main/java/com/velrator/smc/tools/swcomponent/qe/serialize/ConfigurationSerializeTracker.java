/*
 * Rebuilds a QE configuration from its memento: createConfiguration reads the name, the in-use
 * flag and the memento id, asks the component context for a fresh DataModel, fills it from the
 * "Model" child, and wraps them in a QEConfiguration. It always reports success, and printTrack
 * writes nothing.
 */
package com.velrator.smc.tools.swcomponent.qe.serialize;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.qe.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.qe.component.DataModel;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationSerializeTracker;

public class ConfigurationSerializeTracker extends
		AbstractConfigurationSerializeTracker {

	private Memento configurationMemento;

	private AbstractComponentContext context;

	private ISMCProject project;
	
	public ConfigurationSerializeTracker(ISMCProject project, AbstractComponentContext context,
			Memento configurationMemento) {
		super(configurationMemento);

		this.project = project;
		this.context = context;
		this.configurationMemento = configurationMemento;
	}

	/**
	 * Each call builds a new model and a new configuration, so repeated calls give independent
	 * objects that share only the context.
	 */
	public IConfiguration createConfiguration() {
		String configuraitonName = getConfigurationName();
		Boolean configurationInuse = getConfgurationInuse();
		String configurationId = getConfigurationId();
		DataModel dataModel = context.createModel();
		// The model is filled before it is handed over, so the configuration starts out holding
		// the saved data.
		dataModel.deserialize(configurationMemento
				.getChild("Model"));

		return new QEConfiguration(configurationId, context, configuraitonName, configurationInuse,
				dataModel);
	}

	public Memento getMemento() {
		return configurationMemento;
	}

	@Override
	public void printTrack() {
		
	}

	public String getConfigurationName() {
		return configurationMemento.getString("name");
	}
	
	/**
	 * The "inuse" attribute is read as a primitive boolean and boxed when createConfiguration
	 * stores it.
	 */
	private boolean getConfgurationInuse() {
		return configurationMemento.getBoolean("inuse");
	}

	private String getConfigurationId() {
		return configurationMemento.getId();
	}


	@Override
	public boolean getSucess() {
		return true;
	}

	@Override
	public String getStatus() {
		return Messages.ConfigurationSerializeTracker_1;
	}

	public ISMCProject getProject() {
		return project;
	}

}
