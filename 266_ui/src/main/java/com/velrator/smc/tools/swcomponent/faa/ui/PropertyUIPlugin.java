/*
 * Static helpers that the property UI uses to reach platform services for a project: logging,
 * bundle resources, the component tool's model, pin, interrupt and peripheral information, the
 * component service and the message service. Each service helper builds an anonymous ServiceReader
 * or ServiceWriter for one service interface, puts its call in the operation method and then calls
 * run, so the work happens inside that wrapper. hasConfig and createConfigs share getOperation,
 * which finds the project's tool under TOOL_ID and adapts it to IComponentModelService.
 * createSISMemento builds a configuration memento of the kind createConfigs hands to that model.
 */
package com.velrator.smc.tools.swcomponent.faa.ui;

import com.velrator.smc.service.communication.IComponentModelService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Item;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.ui.page.communication.IComponentUIService;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class PropertyUIPlugin {

	/**
	 * The plug-in ID
	 */
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.faa.ui";

	/**
	 * Tool id that getOperation passes to IProjectService.getTool to find the tool whose adapter
	 * gives the component model.
	 */
	private static final String TOOL_ID = "Component";

	/**
	 * The constructor
	 */
	private PropertyUIPlugin() {
	}

	/**
	 * Writes an ERROR status under PLUGINID, with the exception attached, to the log of the bundle
	 * that holds this class.
	 */
	public static void logException(final String detailMessage, final Exception e) {
		Platform.getLog(PropertyUIPlugin.class).log(new Status(IStatus.ERROR, PLUGINID, detailMessage, e));
	}

	/**
	 * Looks up the bundle by id and resolves path inside it; Bundle.getEntry returns null when the
	 * bundle has no entry at that path.
	 */
	public static URL getEntry(final String plguinId, final String path) {
		final Bundle bundle = Platform.getBundle(plguinId);
		return bundle.getEntry(path);
	}

	/**
	 * Same lookup, made against this plug-in's own bundle.
	 */
	public static URL getEntry(final String path) {
		return getEntry(PLUGINID, path);
	}

	/**
	 * Answers whether the project's component model has a configuration named configName, and
	 * gives false when the tool has no IComponentModelService adapter.
	 */
	public static boolean hasConfig(final String configName, final ISMCProject smcProject) {
		final ServiceReader<IProjectService, Boolean> hasConfiguration = new ServiceReader<IProjectService, Boolean>(
				IProjectService.class) {

			@Override
			protected Boolean operation(final IProjectService service) {
				final IComponentModelService operation = getOperation(service, smcProject);
				if (operation != null) {
					return operation.hasConfiguration(configName);
				}

				return false;
			}
		};
		return hasConfiguration.run();
	}

	/**
	 * Shared by hasConfig and createConfigs: fetches the project's tool registered as TOOL_ID and
	 * returns its IComponentModelService adapter, which may be null, so both callers check for
	 * that.
	 */
	private static IComponentModelService getOperation(final IProjectService service, final ISMCProject smcProject) {
		final ISmcTool tool = service.getTool(smcProject, TOOL_ID);
		final IComponentModelService operation = tool
				.getAdapter(IComponentModelService.class);
		return operation;
	}

	/**
	 * Passes the memento to the component model's createConfiguration; when the tool has no model
	 * adapter nothing is created and no error is reported.
	 */
	public static void createConfigs(final Memento configurationMemento, final ISMCProject project) {
		final ServiceWriter<IProjectService> createConfiguration = new ServiceWriter<IProjectService>(
				IProjectService.class) {

			@Override
			protected void operation(final IProjectService service) {
				final IComponentModelService operation = getOperation(service, project);
				if (operation != null) {
					operation.createConfiguration(configurationMemento);
				}
			}
		};

		createConfiguration.run();
	}

	/**
	 * Brings the named configuration into view on the project's component page if that page adapts
	 * to IComponentUIService, and does nothing otherwise.
	 */
	public static void setComponentFocus(final ProvideTreeViewerService provideTreeViewerService, final String configName,
			final ISMCProject smcProject) {
		final IComponentUIService componentUIService = provideTreeViewerService.getComponentPage(smcProject).getAdapter(
				IComponentUIService.class);
		if (componentUIService != null) {
			componentUIService.showComponent(configName);
		}

	}

	/**
	 * Returns the pin information entry that IPinInformationService keeps for the project.
	 */
	public static IPinInformationServiceEntry getPinInfoServiceEntry(final ISMCProject project) {
		final ServiceReader<IPinInformationService, IPinInformationServiceEntry> getService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {

			@Override
			protected IPinInformationServiceEntry operation(final IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};

		return getService.run();
	}

	/**
	 * Asks IComponentService whether a component with this module id exists; the if only turns the
	 * answer into a boxed true or false.
	 */
	public static boolean getContainsComponent(final String moduleId) {
		final ServiceReader<IComponentService, Boolean> containsComponent = new ServiceReader<IComponentService, Boolean>(
				IComponentService.class) {

			@Override
			protected Boolean operation(final IComponentService service) {
				if (service.containsComponent(moduleId)) {
					return true;
				}
				return false;
			}
		};
		return containsComponent.run();
	}

	/**
	 * Fetches the project's IComponentServiceEntry inside the reader, then asks it outside the
	 * reader whether it holds a configuration for moduleId, so the entry must not be null.
	 */
	public static boolean getContainsConfiguration(final String moduleId, final ISMCProject project) {
		final ServiceReader<IComponentService, IComponentServiceEntry> containsConfig = new ServiceReader<IComponentService, IComponentServiceEntry>(
				IComponentService.class) {

			@Override
			protected IComponentServiceEntry operation(final IComponentService service) {
				return service.getServiceEntry(project);
			}
		};
		return containsConfig.run().containsConfiguration(moduleId);
	}

	/**
	 * Returns the interrupt information entry that IInterruptInformationService keeps for the
	 * project.
	 */
	public static IInterruptInformationServiceEntry getInterruptInfoServiceEntry(final ISMCProject project) {
		final ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {

			@Override
			protected IInterruptInformationServiceEntry operation(final IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}
		};

		return getService.run();
	}

	/**
	 * Returns the peripheral information entry that IPeripheralInformationService keeps for the
	 * project.
	 */
	public static IPeripheralInformationServiceEntry getPeripheralInformationServiceEntry(final ISMCProject project) {
		final ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry> getService = new ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry>(
				IPeripheralInformationService.class) {

			@Override
			protected IPeripheralInformationServiceEntry operation(final IPeripheralInformationService service) {
				return service.getServiceEntry(project);
			}
		};

		return getService.run();
	}

	/**
	 * Builds a configuration memento for an Item, marked in use and named after it, with two
	 * children: a fixed source describing the RL78 Software Integration System, and a component
	 * carrying the item's version and name.
	 */
	public static Memento createSISMemento(final Item item) {
		final Memento configMemento = new Memento("configuration");
		configMemento.putBoolean("inuse", true);
		configMemento.putString("name", item.getName());

		final Memento sourceMemento = new Memento("source", "com.velrator.smc.tools.swcomponent.rl78.sis.source");
		sourceMemento.putString("description", "RL78 Software Integration System");
		sourceMemento.putString("display", "RL78 Software Integration System");
		configMemento.putChild(sourceMemento);

		// The second constructor argument joins module id and version with no separator, so
		// moduleId "r_abc" and version "1.10" give "r_abc1.10".
		final Memento componentMemento = new Memento("component", item.getModuleId() + item.getVersion());
		componentMemento.putString("version", item.getVersion());
		componentMemento.putString("name", item.getName());
		componentMemento.putString("display", item.getName());
		configMemento.putChild(componentMemento);
		return configMemento;
	}

	/**
	 * Hands the text to IMessageService.sendMessage through a ServiceWriter.
	 */
	public static void sendMessage(final String message) {
		final ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
			@Override
			protected void operation(final IMessageService service) {
				service.sendMessage(message);
			}
		};
		getService.run();
	}
}
