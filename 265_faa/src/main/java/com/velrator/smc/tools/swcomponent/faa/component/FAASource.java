/*
 * Registers the FAA component with the component service and converts FAA configurations to and
 * from Memento trees. serialize builds a "configuration" memento holding the name and in-use flag,
 * adds a "component" child describing the registered component, then appends the data model's and
 * the allocatable's mementos. fullSerialize builds the same layout but takes the allocatable's
 * full form. The deserialize methods return a ConfigurationSerializeTracker when the configuration
 * or component is usable for the project. Otherwise they return a tracker that keeps the raw
 * memento, which is how unsupported configurations round-trip unchanged through
 * ComponentNotSupportConfiguration.
 */
package com.velrator.smc.tools.swcomponent.faa.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.ISource;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.faa.serialize.ComponentNotSupportConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.faa.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.serialize.ConfigurationMementoUtility;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

public class FAASource implements ISource {

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void loadComponent() {
		registerComponent();
	}
	
	private void registerComponent() {
		ServiceWriter<IComponentService> parserComponent = new ServiceWriter<IComponentService>(IComponentService.class) {
			protected void operation(IComponentService service) {
				// parseComponent also adds the component to the service
				FAAComponent.parseComponent(service);
			}
		};
		parserComponent.run();
	}

	@Override
	public void load(ISMCProject project) {
		
	}

	@Override
	public void close(ISMCProject project) {
		
	}

	@Override
	public Memento serialize(ISMCProject project, IConfiguration configuration) {
		// An unsupported configuration keeps the memento it was loaded from, so it is written back
		// exactly as read instead of being rebuilt.
		if (configuration instanceof ComponentNotSupportConfiguration) {
			return ((ComponentNotSupportConfiguration) configuration).getMemento();
		}
		// Children are appended in this order: component description, data model, allocatable.
		if (configuration instanceof FAAConfiguration) {
			FAAConfiguration faaConfiguration = (FAAConfiguration)configuration;
			Memento configurationMemento = getConfigurationMemento(faaConfiguration);
			setComponentMemento(faaConfiguration, configurationMemento);
			Allocatable allocatable = faaConfiguration.getAllocatable();
			FAADataModel model = allocatable.getModel();
			configurationMemento.putChild(model.serialize());
			configurationMemento.putChild(allocatable.serialize());
			return configurationMemento;
		}
		// Any configuration of another type yields null, so callers must handle a missing memento.
		return null;
	}
	/**
	 * The root memento is typed "configuration" and keyed by the configuration id.
	 */
	private Memento getConfigurationMemento(FAAConfiguration configuration) {
		Memento configurationMemento = new Memento("configuration", configuration.getId());
		configurationMemento.putString("name", configuration.getName());
		configurationMemento.putBoolean("inuse", configuration.getInuse());

		return configurationMemento;
	}

	/**
	 * Looks up the component named by the configuration and records its display text, descriptions
	 * and version in a "component" child; the memento-only deserialize reads that child's id to
	 * find the component again. If the service returns null for the id, component.getId() throws
	 * NullPointerException.
	 */
	private void setComponentMemento(final FAAConfiguration configuration, Memento configurationMemento) {
		ServiceReader<IComponentService, IComponent> getComponent = new ServiceReader<IComponentService, IComponent>(IComponentService.class) {
			protected IComponent operation(IComponentService service) {
				return service.getComponent(configuration.getComponent());
			}
		};
		IComponent component = getComponent.run();
		Memento componentMemento = new Memento("component", component.getId());
		componentMemento.putString("display", component.getDisplay());
		componentMemento.putString("description", component.getDescription());
		componentMemento.putString("detailDescription", component.getDetailDescription());
		componentMemento.putString("version", component.getVersion());

		configurationMemento.putChild(componentMemento);
	}

	/**
	 * Same layout as serialize except that the allocatable contributes fullSerialize output; the
	 * cast is unchecked, so a configuration of any other type throws ClassCastException.
	 */
	public Memento fullSerialize(ISMCProject project, IConfiguration configuration){
		if (configuration instanceof ComponentNotSupportConfiguration) {
			return ((ComponentNotSupportConfiguration) configuration).getMemento();
		}
		FAAConfiguration faaConfiguration = (FAAConfiguration)configuration;
		Memento configurationMemento = getConfigurationMemento(faaConfiguration);
		setComponentMemento(faaConfiguration, configurationMemento);
		Allocatable allocatable = faaConfiguration.getAllocatable();
		FAADataModel model = allocatable.getModel();
		configurationMemento.putChild(model.serialize());
		configurationMemento.putChild(allocatable.fullSerialize());
		return configurationMemento;
	}

	@Override
	public boolean supportExport(ISMCProject project, IConfiguration configuration) {
		return true;
	}

	@Override
	public boolean supportImport(ISMCProject project, Memento configurationMemento) {
		return true;
	}

	@Override
	public IConfigurationSerializeTracker deserialize(ISMCProject project, IConfiguration configuration, Memento configurationMemento) {
		// An existing FAA configuration is restored in place: the tracker receives that
		// configuration and its own allocatable.
		if (configuration instanceof FAAConfiguration) {
			FAAConfiguration faaConfiguration = (FAAConfiguration)configuration;
			return new ConfigurationSerializeTracker(project, configurationMemento, faaConfiguration.getAllocatable(), faaConfiguration);
		} else {
			return new ComponentNotSupportConfigurationSerializeTracker(configurationMemento);
		}
	}

	/**
	 * Builds from a memento alone, with two checks in order: the component id must be known to the
	 * service, then the component must support the project. Failing either check keeps the memento
	 * in a not-supported tracker.
	 */
	@Override
	public IConfigurationSerializeTracker deserialize(ISMCProject project, Memento configurationMemento) {
		final Memento componentMemento = configurationMemento.getChild("component");
		ServiceReader<IComponentService, Boolean> containsComponent = new ServiceReader<IComponentService, Boolean>(IComponentService.class) {
			protected Boolean operation(IComponentService service) {
				return service.containsComponent(componentMemento.getId());
			}
		};
		if (!containsComponent.run().booleanValue()) {
			return new ComponentNotSupportConfigurationSerializeTracker(configurationMemento);
		}
		ServiceReader<IComponentService, FAAComponent> getComponent = new ServiceReader<IComponentService, FAAComponent>(IComponentService.class) {
			protected FAAComponent operation(IComponentService service) {
				// The cast assumes the id names an FAAComponent; any other component type throws
				// ClassCastException.
				return (FAAComponent)service.getComponent(componentMemento.getId());
			}
		};
		FAAComponent component = getComponent.run();
		
		if (!component.isSupport(project)) {
			return new ComponentNotSupportConfigurationSerializeTracker(configurationMemento);
		}
		
		// A fresh context and data model are created for the project, and a new allocatable from
		// that model is handed to the tracker together with a null configuration.
		FAAComponentContext context = (FAAComponentContext)component.createContext(project);
		FAADataModel dataModel = context.getModel();
		Allocatable allocatable = dataModel.createAllocatable();
		return new ConfigurationSerializeTracker(project, configurationMemento, allocatable, null);
	}

	/**
	 * All three checks must pass: the configuration's source id must equal this source's id
	 * string, the memento's source id must equal it too, and the memento's component id must equal
	 * the configuration's component. For example, a memento written by another source fails the
	 * second check.
	 */
	@Override
	public boolean supportDeserialize(ISMCProject project, IConfiguration configuration, Memento configurationMemento) {
		if (!"com.velrator.smc.tools.swcomponent.faa.source".equals(configuration.getSource())) {
			return false;
		}
		if (!"com.velrator.smc.tools.swcomponent.faa.source".equals(ConfigurationMementoUtility.getSourceId(configurationMemento))) {
			return false;
		}
		if (!configuration.getComponent().equals(ConfigurationMementoUtility.getComponentId(configurationMemento))) {
			return false;
		}
		return true;
	}
}
