/*
 * Connects the SMS component to the host's component service and converts its configurations to
 * and from mementos. loadComponent registers the component by handing the service to
 * SMSComponent.parseComponent. serialize and fullSerialize build the same configuration memento:
 * name, inuse and apiMode, then a component child, then the data model child. They differ only in
 * which block serializer adapter they ask the diagram for. deserialize first checks that the saved
 * component is installed and supports the project, and returns a different tracker type for each
 * failure. Otherwise it builds a context, model and new diagram and passes them with the memento
 * to ConfigurationSerializeTracker.
 */
package com.velrator.smc.tools.swcomponent.sms.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.ISource;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.sms.serialize.ComponentNotSupportConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.ComponentUnistalledConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

/**
 * this class implement the ISource interface, and perform the serialize and
 * Non-serialize for the configurations
 */
public class SMSSource implements ISource {

	/**
	 * This source offers no adapters: every requested type yields null.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void loadComponent() {
		registerComponent();
	}

	private void registerComponent() {
		// The writer calls operation with the IComponentService instance, which parseComponent
		// then fills with the SMS component.
		ServiceWriter<IComponentService> parserComponent = new ServiceWriter<IComponentService>(IComponentService.class) {
			@Override
			protected void operation(IComponentService service) {
				SMSComponent.parseComponent(service);
			}
		};
		parserComponent.run();
	}

	/**
	 * Loading and closing a project need no work in this source.
	 */
	@Override
	public void load(ISMCProject project) {
	}

	@Override
	public void close(ISMCProject project) {
	}

	@Override
	public Memento serialize(ISMCProject project, IConfiguration configuration) {
		// A configuration loaded for an unsupported component keeps the memento it was read from,
		// so saving writes it back unchanged instead of reaching the SMSConfiguration cast below.
		if (configuration instanceof ComponentNotSupportConfiguration) {
			return ((ComponentNotSupportConfiguration) configuration)
					.getMemento();
		}
		// Every other configuration must be an SMSConfiguration, or the cast throws
		// ClassCastException.
		SMSConfiguration smsConfiguration = (SMSConfiguration) configuration;
		Memento configurationMemento = getConfigurationMemento(smsConfiguration);
		setComponentMemento(smsConfiguration, configurationMemento);
		Diagram diagram = smsConfiguration.getDiagram();
		SMSDataModel model = diagram.getModel();
		// SMSDataModel.serialize wraps the context memento in a "model" memento, which nests here
		// under the configuration.
		configurationMemento.putChild(model.serialize());
		IBlockSerializer serializer = diagram
				.getAdapter(IBlockSerializer.class);
		// A diagram without a block serializer adapter produces a memento with no block child.
		if (serializer != null) {
			configurationMemento.putChild(serializer.serialize());
		}
		return configurationMemento;
	}

	private Memento getConfigurationMemento(SMSConfiguration configuration) {
		Memento configurationMemento = new Memento("configuration",
				configuration.getId());
		configurationMemento.putString("name", configuration.getName());
		configurationMemento.putBoolean("inuse", configuration.getInuse());
		// getAPIMode must not return null, since toString is called on it directly.
		configurationMemento.putString("apiMode", configuration.getAPIMode()
				.toString());
		return configurationMemento;
	}

	private void setComponentMemento(SMSConfiguration configuration,
			Memento configurationMemento) {
		// The component is found by the id stored in the configuration; a null result would throw
		// when getId is read below.
		ServiceReader<IComponentService, IComponent> getComponent = new ServiceReader<IComponentService, IComponent>(
				IComponentService.class) {
			@Override
			protected IComponent operation(IComponentService service) {
				String fromComponent = configuration.getComponent();
				return service.getComponent(fromComponent);
			}
		};

		IComponent component = getComponent.run();
		Memento componentMemento = new Memento("component",
				component.getId());
		componentMemento.putString("display", component.getDisplay());
		componentMemento
				.putString("description", component.getDescription());
		componentMemento.putString("detailDescription",
				component.getDetailDescription());
		componentMemento.putString("version", component.getVersion());
		configurationMemento.putChild(componentMemento);
	}

	/**
	 * Same layout as serialize, except that the block child comes from IBlockFullSerializer.
	 */
	@Override
	public Memento fullSerialize(ISMCProject project, IConfiguration configuration) {
		if (configuration instanceof ComponentNotSupportConfiguration) {
			return ((ComponentNotSupportConfiguration) configuration)
					.getMemento();
		}
		SMSConfiguration smsConfiguration = (SMSConfiguration) configuration;
		Memento configurationMemento = getConfigurationMemento(smsConfiguration);
		setComponentMemento(smsConfiguration, configurationMemento);
		Diagram diagram = smsConfiguration.getDiagram();
		SMSDataModel model = diagram.getModel();
		configurationMemento.putChild(model.serialize());
		IBlockFullSerializer serializer = diagram
				.getAdapter(IBlockFullSerializer.class);
		if (serializer != null) {
			configurationMemento.putChild(serializer.serialize());
		}
		return configurationMemento;
	}

	/**
	 * perform the dis-serialize operation
	 * 
	 * @param project
	 *            : the project
	 * @param configurationMemento
	 *            : the Memento
	 * @return the IConfigurationSerializeTracker
	 */
	public IConfigurationSerializeTracker deserialize(ISMCProject project,
			Memento configurationMemento) {

		// The component child must be present; its id drives both service lookups below.
		final Memento componentMemento = configurationMemento
				.getChild("component");
		ServiceReader<IComponentService, Boolean> containsComponent = new ServiceReader<IComponentService, Boolean>(
				IComponentService.class) {
			@Override
			protected Boolean operation(IComponentService service) {
				return service.containsComponent(componentMemento.getId());
			}
		};

		// An id the service does not know marks an uninstalled component, so the tracker keeps the
		// whole memento as it is.
		if (!containsComponent.run()) {
			return new ComponentUnistalledConfigurationSerializeTracker(
					configurationMemento);
		}

		ServiceReader<IComponentService, SMSComponent> getComponent = new ServiceReader<IComponentService, SMSComponent>(
				IComponentService.class) {
			@Override
			protected SMSComponent operation(IComponentService service) {
				return (SMSComponent) service.getComponent(componentMemento
						.getId());
			}
		};

		SMSComponent component = getComponent.run();
		// An installed component may still reject this project, for example because of its device
		// list, and that case gets its own tracker.
		if (!component.isSupport(project)) {
			return new ComponentNotSupportConfigurationSerializeTracker(
					configurationMemento);
		}

		SMSComponentContext context = (SMSComponentContext) component
				.createContext(project);
		SMSDataModel dataModel = context.getModel();
		// createDiagram returns null when its XML element cannot be read; this method itself reads
		// none of the model or block children of the memento.
		Diagram diagram = dataModel.createDiagram();
		return new ConfigurationSerializeTracker(project, configurationMemento,
				diagram);
	}
}
