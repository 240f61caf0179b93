package com.velrator.smc.tools.swcomponent.internal.serialize;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.Source;
import com.velrator.smc.tools.swcomponent.serialize.ConfigurationMementoUtility;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.serialize.UnknownSourceConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.UnknownSourceConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class SWComponentSerializer_V1_0_0_0 implements ISWComponentSerializer {
	/**
	 * Fixed version string reported by getVersion. It is not written into the mementos this class
	 * produces.
	 */
	private String version = "1.0.0.0"; //$NON-NLS-1$

	public String getVersion() {
		return version;
	}

	/**
	 * An unknown-source configuration is returned as its stored memento, with no Source lookup and
	 * no added keys. Every other configuration gets the Source's memento wrapped with name, inuse
	 * and a source child.
	 */
	public Memento serializeConfiguration(final ISMCProject project, final IConfiguration configuration) {
		if(UnknownSourceConfiguration.class.isInstance(configuration)) {
			return ((UnknownSourceConfiguration)configuration).getMemento();
		}
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class){
			@Override
			protected Source operation(IComponentService service) {
				return service.getSource(configuration.getSource());
			}
		};
		Source source = getSource.run();
		Memento configurationMemento = source.serialize(project, configuration);
		configurationMemento.putString("name", configuration.getName()); //$NON-NLS-1$
		configurationMemento.putBoolean("inuse", configuration.getInuse()); //$NON-NLS-1$

		// testDeserializeConfiguration reads this child's id back to find the Source, so the id
		// written here decides where the memento is routed on load.
		Memento sourceMemento = new Memento("source", source.getId()); //$NON-NLS-1$
		sourceMemento.putString("display", source.getDisplay()); //$NON-NLS-1$
		sourceMemento.putString("description", source.getDescription()); //$NON-NLS-1$
		configurationMemento.putChild(sourceMemento);
		return configurationMemento;
}

	/**
	 * Same wrapping as serializeConfiguration, but the body comes from Source.fullSerialize. Both
	 * outputs carry the same name, inuse and source entries, so a single load path reads either
	 * one.
	 */
	public Memento fullSerializeConfiguration(final ISMCProject project, final IConfiguration configuration) {
		if(UnknownSourceConfiguration.class.isInstance(configuration)) {
			return ((UnknownSourceConfiguration)configuration).getMemento();
		}
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class){
			@Override
			protected Source operation(IComponentService service) {
				return service.getSource(configuration.getSource());
			}
		};
		Source source = getSource.run();
		Memento configurationMemento = source.fullSerialize(project, configuration);
		configurationMemento.putString("name", configuration.getName()); //$NON-NLS-1$
		configurationMemento.putBoolean("inuse", configuration.getInuse()); //$NON-NLS-1$

		Memento sourceMemento = new Memento("source", source.getId()); //$NON-NLS-1$
		sourceMemento.putString("display", source.getDisplay()); //$NON-NLS-1$
		sourceMemento.putString("description", source.getDescription()); //$NON-NLS-1$
		configurationMemento.putChild(sourceMemento);
		return configurationMemento;
}

	/**
	 * First phase of loading a new configuration. The memento must have a source child, because
	 * its id is used without a null check. An id the service does not contain yields an
	 * UnknownSourceConfigurationSerializeTracker that holds the raw memento. A known id lets that
	 * Source build the tracker.
	 */
	public IConfigurationSerializeTracker testDeserializeConfiguration(final ISMCProject project, final Memento configurationMemento) {
		Memento sourceMemento = configurationMemento.getChild("source"); //$NON-NLS-1$
		String sourceId = sourceMemento.getId();
		ServiceReader<IComponentService, Boolean> containsSource = new ServiceReader<IComponentService, Boolean>(IComponentService.class){
			@Override
			protected Boolean operation(IComponentService service) {
				return service.containsSource(sourceId);
			}
		};
		// Example: a memento whose source child id is absent from IComponentService returns here,
		// and deserializeConfiguration later takes its unknown-tracker branch.
		if (!containsSource.run().booleanValue()) {
			return new UnknownSourceConfigurationSerializeTracker(project, configurationMemento);
		}
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class){
			@Override
			protected Source operation(IComponentService service) {
				return service.getSource(sourceId);
			}
		};
		Source source = getSource.run();
		return source.testDeserialize(project, configurationMemento);
	}
	
	public IConfiguration deserializeConfiguration(final ISMCProject project, final IConfigurationSerializeTracker tracker) {
		// An unknown-source tracker has no Source to hand on to, so it builds its configuration itself.
		if(UnknownSourceConfigurationSerializeTracker.class.isInstance(tracker)) {
			return tracker.createConfiguration();
		}
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class){
			@Override
			protected Source operation(IComponentService service) {
				return service.getSource(tracker.getSource());
			}
		};
		Source source = getSource.run();
		return source.deserialize(project, tracker);
	}

	/**
	 * Delegates the export check to the Source registered under the configuration's source id.
	 */
	public boolean supportExport(final ISMCProject project, final IConfiguration configuration) {
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class){
			@Override
			protected Source operation(IComponentService service) {
				return service.getSource(configuration.getSource());
			}
		};
		Source source = getSource.run();
		return source.supportExport(project, configuration);
	}
	/**
	 * For import, the source id comes from the memento through ConfigurationMementoUtility,
	 * because no configuration exists yet.
	 */
	public boolean supportImport(final ISMCProject project, final Memento configurationMemento) {
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class){
			@Override
			protected Source operation(IComponentService service) {
				return service.getSource(ConfigurationMementoUtility.getSourceId(configurationMemento));
			}
		};
		Source source = getSource.run();
		return source.supportImport(project, configurationMemento);
	}
	
	/**
	 * Source ids are compared first. A configuration with source A and a memento naming source B
	 * returns false without any service call, and only on a match does that Source decide.
	 */
	public boolean supportDeserialize(final ISMCProject project, final IConfiguration configuration, final Memento configurationMemento) {
		if (!configuration.getSource().equals(ConfigurationMementoUtility.getSourceId(configurationMemento))) {
			return false;
		}
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class){
			@Override
			protected Source operation(IComponentService service) {
				return service.getSource(configuration.getSource());
			}
		};
		Source source = getSource.run();
		return source.supportDeserialize(project, configuration, configurationMemento);
	}
	
	/**
	 * The Source is looked up by the existing configuration's id, not the memento's. The two agree
	 * when supportDeserialize returned true for the same pair.
	 */
	public IConfigurationSerializeTracker testDeserializeConfiguration(final ISMCProject project, final IConfiguration configuration, final Memento configurationMemento) {
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class){
			@Override
			protected Source operation(IComponentService service) {
				return service.getSource(configuration.getSource());
			}
		};
		Source source = getSource.run();
		return source.testDeserialize(project, configuration, configurationMemento);
	}

	/**
	 * Second phase for an existing configuration: the Source updates it in place from the tracker,
	 * such as one from the three-argument testDeserializeConfiguration. Nothing is returned.
	 */
	public void deserializeConfiguration(final ISMCProject project, final IConfiguration configuration, final IConfigurationSerializeTracker tracker) {
		ServiceReader<IComponentService, Source> getSource = new ServiceReader<IComponentService, Source>(IComponentService.class){
			@Override
			protected Source operation(IComponentService service) {
				return service.getSource(configuration.getSource());
			}
		};
		Source source = getSource.run();
		source.deserialize(project, configuration, tracker);
	}
}
