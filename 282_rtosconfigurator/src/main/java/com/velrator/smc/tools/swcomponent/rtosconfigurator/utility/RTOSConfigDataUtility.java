/*
 * Static helpers let the RTOS configurator read and change a project's component configurations,
 * toolchain RTOS option, source packages and analysis results through the platform's OSGi
 * services. Most methods reach a service either through a ServiceReader or ServiceWriter wrapper,
 * whose operation callback receives the service, or through getService, and then ask for the
 * per-project service entry. Lookups by macro search RTOSConfiguration or FitConfiguration models
 * for a property, channel or pin, and the setters write into those same model objects. The RTOS
 * kind and version come from the toolchain option "com.velrator.smc.toolchain.option.rtos" and
 * drive the type checks used by configuration creation and by include, exclude and remove
 * decisions. The createAnalyze methods do not change the project; they build
 * ApplicationSettingItem rows describing what an add, remove or set action would do.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.launch.LauncherType;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IItem;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IAllocatable;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BuildOptionInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BuildOptionSetting;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BuildOptionValue;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BuilderSetting;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BuilderSettings;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PinInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PreCondition;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.TargetBoard;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.TargetDevice;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ToolChain;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ComponentNotSupportedConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.DynamicAllocator;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.generate.ApplicationCodeGenerator;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ImportDirectory;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.SourcePackage;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.SourceEdit;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info.ApplicationSettingItem;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.nio.file.Paths;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

public class RTOSConfigDataUtility {
	/**
	 * Index of the first "_"-separated part of the version string, which
	 * getRTOSVersionBasedOnRTOSId uses as the RTOS name.
	 */
	private static final int NAME = 0;
	/**
	 * Lower-case marker that getRTOSVersionBasedOnRTOSId looks for anywhere in the lower-cased
	 * RTOS item id, so any id containing it maps to RTOSType.AZURE.
	 */
	private static final String AZURE = "azure";

	/**
	 * The constructor is private so the class stays a holder of static methods and cannot be
	 * instantiated.
	 */
	private RTOSConfigDataUtility() {

	}

	/**
	 * Looks up one configuration by name and returns the current value of its first property whose
	 * id equals the macro, ignoring case. The method returns null when the configuration is
	 * missing, has no config info or has no matching property. A configuration that is not an
	 * RTOSConfiguration fails the cast, and that is also reported as null, without logging.
	 */
	public static String getConfigValue(String macro, final ISMCProject project, String configurationName) {
		try {
			final RTOSConfiguration configuration = (RTOSConfiguration) getConfiguration(project, configurationName);
			if (configuration != null && configuration.getConfigInfo() != null) {
				for (final Property name : configuration.getConfigInfo().getPropertyList()) {
					if (name.getId().equalsIgnoreCase(macro)) {
						return name.getCurrentValue();
					}
				}
			}
		} catch (ClassCastException e) {
			return null;
		}
		return null;
	}

	/**
	 * Searches every RTOSConfiguration of the project in the order getRtosConfigurations gives and
	 * returns the value of the first property whose id matches the macro, ignoring case. If two
	 * configurations define the same macro, the earlier one wins. If no property matches, the
	 * result is null.
	 */
	public static String getConfigValue(String macro, final ISMCProject project) {
		try {
			Collection<RTOSConfiguration> configurations = getRtosConfigurations(project);
			for (final RTOSConfiguration configuration : configurations) {
				if (configuration != null && configuration.getConfigInfo() != null) {
					for (final Property name : configuration.getConfigInfo().getPropertyList()) {
						if (name.getId().equalsIgnoreCase(macro)) {
							return name.getCurrentValue();
						}
					}
				}
			}
		} catch (ClassCastException e) {
			RTOSConfiguratorPlugin.logException(e);
		}
		return null;
	}

	/**
	 * Works like the project-wide getConfigValue, but over FitConfiguration instances. It first
	 * filters all configurations down to that type, then returns the current value of the first
	 * property whose id matches the macro, ignoring case, or null.
	 */
	public static String getFitConfigValue(String macro, final ISMCProject project) {
		Collection<FitConfiguration> fitConfigs = new ArrayList<FitConfiguration>();
		Collection<IConfiguration> configurations = getConfigurations(project);
		for (IConfiguration config : configurations) {
			if (config instanceof FitConfiguration) {
				fitConfigs.add((FitConfiguration) config);
			}
		}
		for (final FitConfiguration config : fitConfigs) {
			if (config != null && config.getConfigInfo() != null) {
				for (final Property name : config.getConfigInfo().getPropertyList()) {
					if (name.getId().equalsIgnoreCase(macro)) {
						return name.getCurrentValue();
					}
				}
			}
		}
		return null;
	}

	/**
	 * Wraps a call to the project's component service entry in a ServiceReader and returns
	 * whatever that entry reports for the given configuration name.
	 */
	public static IConfiguration getConfiguration(final ISMCProject project, final String configurationName) {
		ServiceReader<IComponentService, IConfiguration> configurations = new ServiceReader<IComponentService, IConfiguration>(
				IComponentService.class) {
			@Override
			protected IConfiguration operation(IComponentService service) {
				IComponentServiceEntry componentServiceEntry = service.getServiceEntry(project);
				return componentServiceEntry.getConfiguration(configurationName);
			}
		};
		return configurations.run();
	}

	/**
	 * The callback fills the outer list, and that list is returned directly, so the value returned
	 * by run() is not needed. If the callback never runs, the caller gets an empty list.
	 */
	public static Collection<IConfiguration> getConfigurations(final ISMCProject project) {
		final Collection<IConfiguration> configs = new LinkedList<IConfiguration>();
		ServiceReader<IComponentService, Collection<IConfiguration>> configurations = new ServiceReader<IComponentService, Collection<IConfiguration>>(
				IComponentService.class) {
			@Override
			protected Collection<IConfiguration> operation(IComponentService service) {
				IComponentServiceEntry componentServiceEntry = service.getServiceEntry(project);
				configs.addAll(componentServiceEntry.getConfigurations());
				return configs;
			}
		};
		configurations.run();
		return configs;
	}

	/**
	 * Resolves the component first, falling back to a match by display name in getComponent. It
	 * then returns the first configuration that the project holds for the resolved component's id,
	 * or null when the component or any configuration for it is missing.
	 */
	public static IConfiguration getConfigurationByComponentID(final ISMCProject project, String componentID,
			String componentName) {
		final IComponent component = getComponent(componentID, componentName);
		if (component == null) {
			return null;
		}
		ServiceReader<IComponentService, IConfiguration> configurations = new ServiceReader<IComponentService, IConfiguration>(
				IComponentService.class) {
			@Override
			protected IConfiguration operation(IComponentService service) {
				IComponentServiceEntry componentServiceEntry = service.getServiceEntry(project);
				Collection<IConfiguration> target = componentServiceEntry.getConfigurations(component.getId());
				if (target.isEmpty()) {
					return null;
				}
				// Only the first element of the collection's iteration order is used; any further
				// configurations for the same component id are ignored.
				return target.toArray(new IConfiguration[target.size()])[0];
			}
		};
		return configurations.run();
	}

	/**
	 * Builds a map from each child id under the named tab to that child's option value for the
	 * given column. The method returns null only when the allocatable itself is null, and an empty
	 * map when the tab is missing or has no children.
	 */
	public static Map<String, String> getMapOptionValue(AbstractAllocatable allocatable, String tabType,
			String columnId) {
		if (allocatable != null) {
			// A LinkedHashMap keeps the children's order; if two children share an id, the later
			// value replaces the earlier one.
			Map<String, String> mapResult = new LinkedHashMap<String, String>();
			AbstractAllocatable objectTab = allocatable.getChild(tabType);
			if (objectTab != null) {
				for (AbstractAllocatable objectLink : objectTab.getChildren()) {
					String objectLinkId = objectLink.getId();
					String taskCodeValue = objectLink.getAdapter(IAllocatableOptionSource.class).getOption(columnId)
							.getValue();
					mapResult.put(objectLinkId, taskCodeValue);
				}
				return mapResult;
			}
			return mapResult;
		}
		return null;
	}

	/**
	 * Writes the version string into the toolchain item that is currently selected for the RTOS
	 * option. It returns false and changes nothing when the active toolchain lacks that option or
	 * the selection has no item.
	 */
	public static boolean setRTOSVersion(final ISMCProject project, final String version) {
		ServiceReader<IToolchainService, Boolean> supportRtos = new ServiceReader<IToolchainService, Boolean>(
				IToolchainService.class) {
			@Override
			protected Boolean operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				IOption optionRtos = toolchianServiceEntry.getActive().getToolchain().getOption(
						"com.velrator.smc.toolchain.option.rtos");
				if (optionRtos != null) {
					IItem item = optionRtos.getItem(optionRtos.getSelection());
					if (item != null) {
						item.setValue(version);
						return true;
					}
				}
				return false;
			}
		};
		return supportRtos.run();
	}

	/**
	 * Reads back the value that setRTOSVersion stores. An empty string, never null from this
	 * callback, means the option or its selected item is missing, and getRTOSVersionBasedOnRTOSId
	 * depends on that.
	 */
	public static String getRTOSVersion(final ISMCProject project) {
		ServiceReader<IToolchainService, String> supportRtos = new ServiceReader<IToolchainService, String>(
				IToolchainService.class) {
			@Override
			protected String operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				IOption optionRtos = toolchianServiceEntry.getActive().getToolchain().getOption(
						"com.velrator.smc.toolchain.option.rtos");
				if (optionRtos != null) {
					IItem item = optionRtos.getItem(optionRtos.getSelection());
					if (item != null) {
						return item.getValue();
					}
				}
				return "";
			}
		};
		return supportRtos.run();
	}

	/**
	 * Returns the id of the item selected for the RTOS option, or an empty string when the option
	 * is absent. getRTOSVersionBasedOnRTOSId classifies the RTOS from this id.
	 */
	public static String getRTOSItemID(final ISMCProject project) {
		ServiceReader<IToolchainService, String> supportRtos = new ServiceReader<IToolchainService, String>(
				IToolchainService.class) {
			@Override
			protected String operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				IOption optionRtos = toolchianServiceEntry.getActive().getToolchain().getOption(
						"com.velrator.smc.toolchain.option.rtos");
				if (optionRtos != null) {
					return optionRtos.getSelection();
				}
				return "";
			}
		};
		return supportRtos.run();
	}

	/**
	 * Derives the RTOS name and version from the selected item id and its stored value. It returns
	 * null only when both are empty, so an id with an empty version, or a version with an empty
	 * id, still produces an object.
	 */
	public static RTOSVersionInfo getRTOSVersionBasedOnRTOSId(final ISMCProject project) {
		String rtosId = getRTOSItemID(project);
		String version = getRTOSVersion(project);
		if (rtosId.isEmpty() && version.isEmpty()) {
			return null;
		}
		// Checks run in this order: an id containing the marker, then the two exact ids. When one
		// matches, the stored version is kept whole and the name comes from the RTOSType constant.
		if (rtosId.toLowerCase().contains(AZURE)) {
			return new RTOSVersionInfo(RTOSType.AZURE.toString(), version);
		}
		if (rtosId.toLowerCase().equalsIgnoreCase("com.velrator.smc.toolchain.option.rtos.freertos.kernel")) {
			return new RTOSVersionInfo(RTOSType.FREERTOS.toString(), version);
		}
		if (rtosId.toLowerCase().equalsIgnoreCase("com.velrator.smc.toolchain.option.rtos.freertoslts")) {
			return new RTOSVersionInfo(RTOSType.FREERTOSLTS.toString(), version);
		}
		// For any other id the name and version are split out of the value. For example,
		// "Name_1_vv2" splits into ["Name", "1", "vv2"], so the name is "Name" and the last part
		// "vv2" becomes "v2". A value without "_" yields the whole string as both name and
		// version.
		String[] versions = version.split("_");
		String rawVersion = versions[versions.length - 1];
		if (rawVersion.contains("vv")) {
			rawVersion = rawVersion.replace("vv", "v");
		}
		return new RTOSVersionInfo(versions[NAME], rawVersion);
	}

	/**
	 * Returns a new list holding every project that the project service reports. No project is
	 * filtered out, so callers may change the list without affecting the service.
	 */
	public static Collection<ISMCProject> getActiveProject() {
		ServiceReader<IProjectService, Collection<ISMCProject>> projectService = new ServiceReader<IProjectService, Collection<ISMCProject>>(
				IProjectService.class) {
			@Override
			protected Collection<ISMCProject> operation(IProjectService service) {
				Collection<ISMCProject> filteredProjects = new ArrayList<ISMCProject>();
				for (ISMCProject project : service.getProjects()) {
					filteredProjects.add(project);
				}
				return filteredProjects;
			}
		};
		return projectService.run();
	}

	/**
	 * Fetches a service directly from the OSGi bundle context of the bundle that contains
	 * RTOSSource. Unlike the ServiceReader wrappers, it returns the service object itself, so the
	 * callers that use it talk to the service without a wrapper.
	 */
	public static <T> T getService(Class<T> classId) {
		final BundleContext rtosContext = FrameworkUtil.getBundle(RTOSSource.class).getBundleContext();
		final ServiceReference<T> reference = rtosContext.getServiceReference(classId);
		return rtosContext.getService(reference);
	}

	/**
	 * Resolves the configuration the same way getConfigurationByComponentID does, then writes the
	 * value through the setter for its type. The module constraint initialisation runs even when
	 * no matching item was found. If the configuration is missing or of another type, the method
	 * does nothing and returns false.
	 */
	public static boolean setConfigValue(final ISMCProject project, final String componentID, final String componentName,
			final String macro, final String value) {
		IConfiguration configuration = getConfigurationByComponentID(project, componentID, componentName);
		
		boolean isSuccess = false;
		
		if (configuration instanceof RTOSConfiguration) {
			isSuccess = setRTOSConfigValue(configuration, macro, value);
			((RTOSConfiguration) configuration).getModuleInfo().constraintInit();
		} else if (configuration instanceof FitConfiguration) {
			isSuccess = setFitConfigValue(configuration, macro, value);
			// Update module constraint relationship according to component changed
			((FitConfiguration) configuration).getModuleInfo().constraintInit();
			// Refresh property and resource options according to module constraint relationship
			configuration.getAdapter(IAllocatable.class).refreshPropertyOptions();	
			// Property options are refreshed before resource options, both after constraintInit,
			// so that both reflect the updated constraint relationships.
			configuration.getAdapter(IAllocatable.class).refreshResourceOptions();
		}
		
		return isSuccess; 
	}

	/**
	 * Resolves a macro in a fixed order: a property id, ignoring case, then an exact channel
	 * number, then an exact pin name. The first hit is returned, so a property shadows a channel
	 * or pin that has the same text.
	 */
	public static BaseNodeModel getFitConfigByConfiguration(IConfiguration configuration, String macro) {
		Property property = getFitProperty(configuration, macro);
		if (property != null) {
			return property;
		}
		ChannelInfo chan = getFitChannelInfo(configuration, macro);
		if (chan != null) {
			return chan;
		}
		PinInfo pin = getFitPinInfo(configuration, macro);
		if (pin != null) {
			return pin;
		}
		return null;
	}

	/**
	 * Uses the same search order as getFitConfigByConfiguration. A property receives the string
	 * value as it is. A channel or pin receives the value parsed as a selection index, so "2"
	 * selects index 2, while "abc" is logged and the method returns false.
	 */
	public static boolean setFitConfigValue(IConfiguration configuration, final String macro, final String value) {

		Property property = getFitProperty(configuration, macro);
		if (property != null) {
			property.setCurrentValue(value);
			return true;
		}

		try {
			ChannelInfo chan = getFitChannelInfo(configuration, macro);
			if (chan != null) {
				chan.setSelectedIndex(Integer.parseInt(value));
				return true;
			}

			PinInfo pin = getFitPinInfo(configuration, macro);
			if (pin != null) {
				pin.setSelectedIndex(Integer.parseInt(value));
				return true;
			}
		} catch (NumberFormatException e) {
			RTOSConfiguratorPlugin.logException(e);
			return false;
		}

		return false;
	}

	/**
	 * A non-Fit configuration fails the cast; the exception is logged and the method returns null,
	 * so callers simply see the macro as absent.
	 */
	private static Property getFitProperty(IConfiguration configuration, String macro) {
		try {
			final FitConfiguration fitConfiguration = (FitConfiguration) configuration;
			if (fitConfiguration != null && fitConfiguration.getConfigInfo() != null) {
				for (final Property name : fitConfiguration.getConfigInfo().getPropertyList()) {
					if (name.getId().equalsIgnoreCase(macro)) {
						return name;
					}
				}
			}
		} catch (ClassCastException e) {
			RTOSConfiguratorPlugin.logException(e);
		}
		return null;
	}

	/**
	 * Only property values can be set on an RTOS configuration; channels and pins are not searched
	 * here. The method returns false when getRTOSProperty finds nothing.
	 */
	public static boolean setRTOSConfigValue(IConfiguration configuration, final String macro, final String value) {

		Property property = getRTOSProperty(configuration, macro);

		if (property != null) {

			property.setCurrentValue(value);

			return true;
		}

		return false;
	}

	/**
	 * Checks the type with instanceof instead of catching a cast failure, so a non-RTOS
	 * configuration returns null without any logging. Property ids are compared ignoring case.
	 */
	public static Property getRTOSProperty(IConfiguration configuration, String macro) {
		if (configuration instanceof RTOSConfiguration) {
			final RTOSConfiguration rtosConfiguration = (RTOSConfiguration) configuration;
			if (rtosConfiguration != null && rtosConfiguration.getConfigInfo() != null) {
				for (final Property name : rtosConfiguration.getConfigInfo().getPropertyList()) {
					if (name.getId().equalsIgnoreCase(macro)) {
						return name;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Channel numbers are compared to the macro exactly and case-sensitively, unlike property ids.
	 * Peripherals and their channels are visited in model order, and the first match is returned.
	 */
	private static ChannelInfo getFitChannelInfo(IConfiguration configuration, String macro) {

		try {

			FitConfiguration fitConfiguration = (FitConfiguration) configuration;

			if (fitConfiguration != null && fitConfiguration.getResourceInfo() != null) {
				// Get channel information
				for (PeripheralInfo one : fitConfiguration.getResourceInfo().getPeripheralInfo()) {
					for (ChannelInfo chan : one.getChannelInfo()) {
						if (macro.equals(chan.getChannelNumber())) {
							return chan;
						}
					}
				}
			}
		} catch (Exception e) {
			RTOSConfiguratorPlugin.logException(e);
		}

		return null;
	}

	/**
	 * Any exception raised while walking the resource model, including a failed cast for a non-Fit
	 * configuration, is logged and turned into a null result.
	 */
	private static PinInfo getFitPinInfo(IConfiguration configuration, String macro) {
		try {
			FitConfiguration fitConfiguration = (FitConfiguration) configuration;

			// Search the pins of each channel first, then the pins of the peripheral itself
			for (PeripheralInfo one : fitConfiguration.getResourceInfo().getPeripheralInfo()) {
				for (ChannelInfo chan : one.getChannelInfo()) {
					for (PinInfo pin : chan.getPinInfo()) {
						if (macro.equals(pin.getName())) {
							return pin;
						}
					}
				}

				// Pins attached directly to the peripheral are checked only after every channel of
				// that same peripheral, and before moving on to the next peripheral.
				for (PinInfo pin : one.getPinInfo()) {
					if (macro.equals(pin.getName())) {
						return pin;
					}
				}
			}
		} catch (Exception e) {
			RTOSConfiguratorPlugin.logException(e);
		}

		return null;
	}

	/**
	 * Always returns true, including when nothing was removed. An RTOS configuration with a known
	 * type other than "AzureRTOS" or "FreeRTOSLTS" is marked excluded and stays in the project.
	 * Any other configuration, including an RTOS one with a null type, is removed only if it
	 * reports itself as removable.
	 */
	public static boolean removeConfiguration(final ISMCProject project, String configurationName) {
		IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
		IComponentServiceEntry componentServiceEntry = componentService.getServiceEntry(project);
		IConfiguration config = componentServiceEntry.getConfiguration(configurationName);
		if (config == null) {
			// Component has been removed.
			return true;
		}
		if (config instanceof RTOSConfiguration && ((RTOSConfiguration) config).getRtosType() != null
				&& !((RTOSConfiguration) config).getRtosType().toString().equals("AzureRTOS")
				&& !((RTOSConfiguration) config).getRtosType().toString().equals("FreeRTOSLTS")) {
			RTOSConfiguration rtosConfiguration = (RTOSConfiguration) config;
			rtosConfiguration.setExclude(true);
		} else if (config.isRemovable()) {
			componentServiceEntry.removeConfiguration(config);
		}
		return true;
	}

	/**
	 * Returns false only when no component can be resolved. An existing non-RTOS configuration
	 * with the same name counts as already added and returns true without any change.
	 */
	public static boolean addConfiguration(final ISMCProject project, String componentId, String componentName) {
		IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
		IComponentServiceEntry componentServiceEntry = componentService.getServiceEntry(project);

		IComponent component = getComponent(componentId, componentName);
		if (component == null) {
			return false;
		}

		if (componentServiceEntry.containsConfiguration(componentName) && !(component instanceof RTOSComponent)) {
			return true;
		}

		// For an RTOS component, a configuration is created only when the project has none for
		// this component id and the component supports the project. Existing configurations with a
		// known type other than "AzureRTOS" or "FreeRTOSLTS" are switched back to included, which
		// reverses removeConfiguration.
		if (component instanceof RTOSComponent) {
			Collection<IConfiguration> configs = componentServiceEntry.getConfigurations(component.getId());
			if (configs.isEmpty() && component.isSupport(project)) {
				IConfiguration iConfiguration = RTOSConfigDataUtility.createConfiguration(project, component);
				componentServiceEntry.addConfiguration(iConfiguration);
			}
			for (IConfiguration config : configs) {
				RTOSConfiguration rtosConfiguration = (RTOSConfiguration) config;
				if (rtosConfiguration.getRtosType() != null
						&& !rtosConfiguration.getRtosType().toString().equals("AzureRTOS")
						&& !rtosConfiguration.getRtosType().toString().equals("FreeRTOSLTS")) {
					rtosConfiguration.setExclude(false);
				}
			}

		} else if (component instanceof FitComponent) {
			// A Fit configuration is built and added first. Its property and resource options are
			// refreshed after the add, once the configuration belongs to the project's entry.
			IConfiguration config = new FitConfiguration(componentName, true, (FitComponent) component);
			componentServiceEntry.addConfiguration(config);
			config.getAdapter(IAllocatable.class).refreshPropertyOptions();
			config.getAdapter(IAllocatable.class).refreshResourceOptions();
		}

		return true;
	}

	/**
	 * Tries an exact id lookup first. If that fails, it scans all components with the given
	 * display name and keeps the one whose version compares greater than the best found so far.
	 * Among equal highest versions, the first one seen is kept. It returns null when no component
	 * has that display name.
	 */
	public static IComponent getComponent(String componentId, String componentName) {
		String id = componentId;
		IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
		IComponent component = componentService.getComponent(id);
		if (component == null) {
			String highestVersion = "";
			for (IComponent item : componentService.getComponents()) {
				if (item.getDisplay().equals(componentName)
						&& VersionUtil.compare(highestVersion, item.getVersion()) < 0) {
					component = item;
					highestVersion = item.getVersion();
				}
			}
			return component;
		}
		return component;
	}

	/**
	 * Selects the first tree item, searching each top-level item in turn, whose text equals the
	 * configuration name. The scroll bar is refreshed only when a match is found.
	 */
	public static void setFocus(final ISMCProject project, String configurationName) {
		final ComponentPageService componentPageService = getComponentPageService(project);
		Tree componentTree = componentPageService.getComponetPageTreeViewer().getTree();
		for (TreeItem item : componentTree.getItems()) {
			TreeItem itemApplication = getItem(item, configurationName);
			if (itemApplication != null) {
				componentTree.setSelection(itemApplication);
				componentPageService.refreshScrollerBar();
				break;
			}
		}

	}

	/**
	 * A node matches itself only if it is a leaf. A child matches by text whether or not it has
	 * children. The search is depth-first and stops at the first hit.
	 */
	private static TreeItem getItem(TreeItem treeItem, String itemName) {
		if (treeItem.getText().equals(itemName) && treeItem.getItems().length == 0) {
			return treeItem;
		}

		for (TreeItem item : treeItem.getItems()) {
			if (item.getText().equals(itemName)) {
				return item;
			}
			TreeItem foundedItem = getItem(item, itemName);
			if (foundedItem != null) {
				return foundedItem;
			}
		}
		return null;
	}

	/**
	 * Asks the tree-viewer service for the component page service of the given project. setFocus
	 * uses that page service to reach the component tree.
	 */
	public static ComponentPageService getComponentPageService(final ISMCProject project) {
		ServiceReader<ProvideTreeViewerService, ComponentPageService> treeViewerService = new ServiceReader<ProvideTreeViewerService, ComponentPageService>(
				ProvideTreeViewerService.class) {
			@Override
			protected ComponentPageService operation(ProvideTreeViewerService service) {
				return service.getComponentPageService(project);
			}

		};
		return treeViewerService.run();
	}

	/**
	 * Convenience overload that passes a null trash path and a false flag to the full
	 * removeSourceAction.
	 */
	public static void removeSourceAction(final ISMCProject smcproject, final SourcePackage model,
			Map<String, Object> settingSupportAttribute) {
		removeSourceAction(smcproject, model, settingSupportAttribute, null);
	}

	/**
	 * Convenience overload that keeps the given trash path and passes a false flag to the full
	 * removeSourceAction.
	 */
	public static void removeSourceAction(final ISMCProject smcproject, final SourcePackage model,
			Map<String, Object> settingSupportAttribute, IPath trashPath) {
		removeSourceAction(smcproject, model, settingSupportAttribute, trashPath, false);
	}

	/**
	 * Convenience overload that passes a false flag to the full addSourceAction.
	 */
	public static void addSourceAction(final ISMCProject smcproject, final SourcePackage model,
			Map<String, Object> settingSupportAttribute) {
		addSourceAction(smcproject, model, settingSupportAttribute, false);
	}

	/**
	 * Removes, in this order, the package's own import directories, the import directories of its
	 * "addon" applications, and, when application settings are enabled, those of the setting
	 * applications. Each list is filtered by the support attributes first. A null model is
	 * ignored.
	 */
	public static void removeSourceAction(final ISMCProject smcproject, final SourcePackage model,
			Map<String, Object> settingSupportAttribute, IPath trashPath, boolean isKernelCSPlus) {
		if (model == null)
			return;

		if (!model.getImportDir().isEmpty()) {
			FileUtility.removeFile(smcproject, ModelUtility.filterXMLData(model.getImportDir(), settingSupportAttribute),
					settingSupportAttribute, trashPath, isKernelCSPlus);
		}
		if (model.getAppNode() != null) {
			Collection<Application> addons = ModelUtility.getApps(model.getAppNode().getAppList(),
					"addon", settingSupportAttribute);
			for (Application addon : addons) {
				FileUtility.removeFile(smcproject,
						ModelUtility.filterXMLData(addon.getImportDir(), settingSupportAttribute),
						settingSupportAttribute, trashPath, isKernelCSPlus);
			}

			// This branch runs only when the application-setting flag is exactly the text "true"
			// and the app list is not empty.
			if (model.getAppNode() != null && !model.getAppNode().getApplicationSetting().isEmpty()
					&& model.getAppNode().getApplicationSetting().equals("true")
					&& !model.getAppNode().getAppList().isEmpty()) {
				Collection<Application> settingApps = ModelUtility.getAppForSetting(model.getAppNode().getAppList());

				for (Application app : settingApps) {
					Collection<ImportDirectory> impdirs = ModelUtility.filterXMLData(app.getImportDir(),
							settingSupportAttribute);

					// A setting application's files are removed only when at least one of its
					// filtered import paths exists on disk under the project path. Once that
					// holds, the whole filtered list is passed to the removal, including entries
					// that do not exist.
					if (!impdirs.isEmpty()) {
						Collection<ImportDirectory> existImpdirs = new ArrayList<ImportDirectory>();
						for (ImportDirectory imp : impdirs) {
							IPath destination = new Path(smcproject.getPath().append(imp.getPath()).toString());
							if (destination.toFile().exists()) {
								existImpdirs.add(imp);
							}
						}
						if (!existImpdirs.isEmpty()) {
							FileUtility.removeFile(smcproject,
									ModelUtility.filterXMLData(app.getImportDir(), settingSupportAttribute),
									settingSupportAttribute, trashPath, isKernelCSPlus);
						}
					}
				}
			}
		}
	}

	/**
	 * Mirrors removeSourceAction for copying, but handles only the package's import directories
	 * and its "addon" applications. The setting applications are not copied here.
	 */
	public static void addSourceAction(final ISMCProject smcproject, final SourcePackage model,
			Map<String, Object> settingSupportAttribute, boolean isKernelCSPlus) {
		if (model == null)
			return;

		if (!model.getImportDir().isEmpty()) {
			FileUtility.copyFile(smcproject, ModelUtility.filterXMLData(model.getImportDir(), settingSupportAttribute),
					settingSupportAttribute, true, isKernelCSPlus);
		}
		if (model.getAppNode() != null) {
			Collection<Application> addons = ModelUtility.getApps(model.getAppNode().getAppList(),
					"addon", settingSupportAttribute);
			for (Application addon : addons) {
				FileUtility.copyFile(smcproject,
						ModelUtility.filterXMLData(addon.getImportDir(), settingSupportAttribute),
						settingSupportAttribute, true, isKernelCSPlus);
			}
		}
	}

	/**
	 * The callback copies the entry's configurations into a new list, and the filtering to
	 * RTOSConfiguration runs on that copy after the service call returns.
	 */
	public static List<RTOSConfiguration> getRtosConfigurations(final ISMCProject project) {
		ServiceReader<IComponentService, List<IConfiguration>> componentService = new ServiceReader<IComponentService, List<IConfiguration>>(
				IComponentService.class) {
			@Override
			protected List<IConfiguration> operation(IComponentService service) {
				IComponentServiceEntry componentServiceEntry = service.getServiceEntry(project);
				return new LinkedList<IConfiguration>(componentServiceEntry.getConfigurations());
			}
		};
		List<RTOSConfiguration> result = new LinkedList<RTOSConfiguration>();
		for (IConfiguration config : componentService.run()) {
			if (config instanceof RTOSConfiguration) {
				result.add((RTOSConfiguration) config);
			}
		}
		return result;
	}

	/**
	 * Unlike getRtosConfigurations, this method also keeps ComponentNotSupportedConfiguration
	 * entries. It returns them as plain IConfiguration in the entry's order.
	 */
	public static Collection<IConfiguration> getAllRtosConfigurations(final ISMCProject project) {
		ServiceReader<IComponentService, Collection<IConfiguration>> componentService = new ServiceReader<IComponentService, Collection<IConfiguration>>(
				IComponentService.class) {
			@Override
			protected Collection<IConfiguration> operation(IComponentService service) {
				IComponentServiceEntry componentServiceEntry = service.getServiceEntry(project);
				return componentServiceEntry.getConfigurations();
			}
		};
		Collection<IConfiguration> result = new LinkedList<IConfiguration>();
		for (IConfiguration config : componentService.run()) {
			if (config instanceof RTOSConfiguration || config instanceof ComponentNotSupportedConfiguration) {
				result.add(config);
			}
		}
		return result;
	}

	/**
	 * Sorts the given list in place and returns the same list. The comparator compares version2 to
	 * version1, so the larger padded string comes first. For example, "v9.1" pads to
	 * "v000009.000001" and "v10.0" to "v000010.000000", which puts "v10.0" ahead of "v9.1".
	 */
	public static List<String> sortRtosVersionInAscendingOrder(List<String> versionList) {
		Collections.sort(versionList, (version1, version2) -> {
			return RTOSConfigDataUtility.getRtosVersionFormat(version2)
					.compareTo(RTOSConfigDataUtility.getRtosVersionFormat(version1));
		});
		return versionList;
	}

	/**
	 * Pads each run of digits to six places, so that plain string comparison follows numeric order
	 * for version parts up to six digits long.
	 */
	public static String getRtosVersionFormat(String version) {
		return formatDigit(version, 6);
	}

	/**
	 * Every maximal run of digits shorter than digitNumber is left-padded with zeros, and longer
	 * runs are left unchanged. For example, formatDigit("r5.12", 3) gives "r005.012". Text that is
	 * not a digit passes through untouched.
	 */
	public static String formatDigit(String string, int digitNumber) {
		final String format = "%0" + digitNumber + "d";
		Pattern digitPattern = Pattern.compile("\\d+");
		Matcher digitMatcher = digitPattern.matcher(string);
		return digitMatcher.replaceAll(matcherResult -> {
			String digitGroup = matcherResult.group();
			if (digitGroup.length() < digitNumber) {
				return String.format(format, Integer.parseInt(digitGroup));
			} else {
				return digitGroup;
			}
		});
	}

	/**
	 * Returns an empty map when there is no module info or no builder settings. Otherwise, each
	 * builder setting whose toolchain, series, group and board lists are accepted by
	 * ModelUtility.isSupport for the project replaces the result. If several settings are
	 * accepted, the last one in list order decides the options.
	 */
	public static Map<String, Collection<String>> updateBuilderSettings(RTOSConfiguration rtosConfiguration) {
		Map<String, Collection<String>> result = new HashMap<>();

		if (rtosConfiguration.getModuleInfo() == null) {
			return result;
		}

		ModuleInfo moduleInfo = rtosConfiguration.getModuleInfo();

		BuilderSettings builderSettings = moduleInfo.getBuilderSettings();

		if (builderSettings == null) {
			return result;
		}

		// Snapshot of property id to current value, which getBuildOptionValue uses to test
		// preconditions.
		HashMap<String, String> propertyMap = new HashMap<String, String>();

		for (Property property : moduleInfo.getConfigInfo().getPropertyList()) {
			propertyMap.put(property.getId(), property.getCurrentValue());
		}

		for (BuilderSetting builderSetting : builderSettings.getBuilderSettingList()) {

			Collection<String> toolchains = new LinkedList<String>();
			Collection<String> series = new LinkedList<String>();
			Collection<String> groups = new LinkedList<String>();
			Collection<String> boards = new LinkedList<String>();

			// Empty toolchain, series, group and board values are skipped, so only non-empty
			// criteria reach isSupport.
			for (ToolChain toolchain : builderSetting.getToolChainList()) {
				if (!toolchain.getValue().isEmpty()) {
					toolchains.add(toolchain.getValue());
				}
			}
			for (TargetDevice targetDevice : builderSetting.getTargetDeviceList()) {
				if (!targetDevice.getSeries().isEmpty()) {
					series.add(targetDevice.getSeries());
				}
				if (!targetDevice.getGroup().isEmpty()) {
					groups.add(targetDevice.getGroup());
				}
			}
			for (TargetBoard targetBoard : builderSetting.getTargetBoardList()) {
				if (!targetBoard.getValue().isEmpty()) {
					boards.add(targetBoard.getValue());
				}
			}

			if (ModelUtility.isSupport(toolchains, series, groups, boards, new LinkedList<>(),
					PlatformUtils.getToolchainInSC(rtosConfiguration.getProject()),
					PlatformUtils.getSeries(rtosConfiguration.getProject()),
					PlatformUtils.getGroup(rtosConfiguration.getProject()),
					PlatformUtils.getBoard(rtosConfiguration.getProject()),
					PlatformUtils.getDevice(rtosConfiguration.getProject()))) {

				result = getBuildOptionValue(builderSetting, propertyMap);

			}
		}

		return result;
	}

	/**
	 * Maps each option id to the values of every option info whose preconditions pass, keeping
	 * first-seen order and dropping duplicate values. A precondition on a property missing from
	 * the map is ignored rather than failing. For example, conditions A=1 and B=2, with A=1 and B
	 * absent, still select the info.
	 */
	private static Map<String, Collection<String>> getBuildOptionValue(BuilderSetting selectedSetting,
			Map<String, String> propertyMap) {
		Map<String, Collection<String>> buildOptionValueMap = new HashMap<String, Collection<String>>();

		for (BuildOptionSetting optionSetting : selectedSetting.getBuildOptionSettingList()) {
			Collection<String> optionValues = new LinkedList<String>();

			for (BuildOptionInfo optionInfo : optionSetting.getBuildOptionInfoList()) {
				boolean isSelected = true;
				for (PreCondition condition : optionInfo.getPreConditionList()) {
					String currentValue = propertyMap.get(condition.getpropertyId());
					if (currentValue != null) {
						if (currentValue.equals(condition.getValue()) == false) {
							isSelected = false;
							break;
						}
					}
				}
				if (isSelected) {
					for (BuildOptionValue buildOptionValue : optionInfo.getBuildOptionValueList()) {
						if (!optionValues.contains(buildOptionValue.getValue())) {
							optionValues.add(buildOptionValue.getValue());
						}
					}
				}
			}
			// Every option setting gets an entry, even when no info was selected; in that case the
			// value is an empty collection.
			buildOptionValueMap.put(optionSetting.getOptionId(), optionValues);
		}
		return buildOptionValueMap;
	}

	/**
	 * True only for an RTOS configuration of type AZURE whose package application name equals
	 * "AzureRTOSApplication", ignoring case. A missing package or application gives false.
	 */
	public static boolean isAzureApplicationSetting(RTOSConfiguration config) {

		if (config.getRtosComponent().getRTOSInfo() != null && RTOSType.AZURE.equals(config.getRtosType())) {
			if (config.getRtosComponent().getRTOSInfo().getPackage() != null
					&& config.getRtosComponent().getRTOSInfo().getPackage().getApplication() != null) {
				return ("AzureRTOSApplication")
						.equalsIgnoreCase(config.getRtosComponent().getRTOSInfo().getPackage().getApplication());
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * For an AZURE configuration with package info, the result is the package's static flag. Every
	 * other case gives false.
	 */
	public static boolean isAzureStaticComponent(RTOSConfiguration config) {
		if (config.getRtosComponent().getRTOSInfo() != null
				&& config.getRtosComponent().getRTOSInfo().getPackage() != null
				&& RTOSType.AZURE.equals(config.getRtosType())) {
			return config.getRtosComponent().getRTOSInfo().getPackage().getIsStatic();
		}
		return false;
	}

	/**
	 * Returns the application maps from the configuration's code generator when either
	 * application-setting check passes, and otherwise an empty map. This relies on the
	 * IConfigurationFileSource adapter being an ApplicationCodeGenerator.
	 */
	public static Map<Map<Application, Application>, Boolean> getAppSettingModelFromConfig(RTOSConfiguration config) {
		Map<Map<Application, Application>, Boolean> appMap = new HashMap<Map<Application, Application>, Boolean>();
		if (RTOSConfigDataUtility.isAzureApplicationSetting(config)
				|| RTOSConfigDataUtility.isAzureComponentApplicationSetting(config)) {
			IConfigurationFileSource appSource = config
					.getAdapter(IConfigurationFileSource.class);
			appMap = ((ApplicationCodeGenerator) appSource).getApps();
		}
		return appMap;
	}

	/**
	 * Same gate and adapter as getAppSettingModelFromConfig, but returns the generator's
	 * post-application map instead.
	 */
	public static Map<Application, Boolean> getApplicationModelFromConfiguration(RTOSConfiguration config) {
		Map<Application, Boolean> appMap = new HashMap<Application, Boolean>();
		if (RTOSConfigDataUtility.isAzureApplicationSetting(config)
				|| RTOSConfigDataUtility.isAzureComponentApplicationSetting(config)) {
			IConfigurationFileSource appSource = config
					.getAdapter(IConfigurationFileSource.class);
			appMap = ((ApplicationCodeGenerator) appSource).getPostApp();
		}
		return appMap;
	}

	/**
	 * Returns UNKNOWN when the toolchain reports neither an RTOS id nor a version. Otherwise the
	 * type is resolved from the derived name.
	 */
	public static RTOSType getRTOSType(final ISMCProject project) {
		RTOSVersionInfo versionInfo = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project);
		if (versionInfo == null) {
			return RTOSType.UNKNOWN;
		}
		return RTOSType.getType(versionInfo.getRtosName());
	}

	/**
	 * A kernel project is one whose derived RTOS type is FREERTOS, which matches the exact kernel
	 * item id in getRTOSVersionBasedOnRTOSId.
	 */
	public static boolean isKernelProject(final ISMCProject project) {
		return RTOSType.FREERTOS.equals(RTOSConfigDataUtility.getRTOSType(project));
	}

	/**
	 * Inserts an "RTOS" segment after a leading "src" segment unless it is already there. For
	 * example, "src/app/main.c" becomes "src/RTOS/app/main.c" with OS separators, while
	 * "src/RTOS/a.c" and "lib/a.c" are returned unchanged as the input string.
	 */
	public static String insertRtosSegmentFosCSPlus(String input) {
		IPath path = new Path(input);
		IPath srcPath = new Path("src");
		IPath srcRTOSPath = srcPath.append("RTOS");
		if (srcPath.isPrefixOf(path) && !srcRTOSPath.isPrefixOf(path)) {
			return srcRTOSPath.append(path.removeFirstSegments(1)).toOSString();
		}
		return input;
	}

	/**
	 * True only for a kernel project running under the CUBESUITE or STDANDALONE launcher types.
	 */
	public static boolean isKernelCSPlusProject(final ISMCProject project) {
		if (isKernelProject(project)
				&& (PlatformUtils.getLauncherType() == LauncherType.CUBESUITE
						|| PlatformUtils.getLauncherType() == LauncherType.STDANDALONE)) {
			return true;
		}
		return false;
	}

	/**
	 * Walks the component, RTOS info, package and app node, returning false at the first null. The
	 * application-setting text must be exactly "true". Unlike isAzureApplicationSetting, the RTOS
	 * type is not checked.
	 */
	public static boolean isAzureComponentApplicationSetting(RTOSConfiguration configuration) {
		if (configuration == null || configuration.getRtosComponent() == null
				|| configuration.getRtosComponent().getRTOSInfo() == null
				|| configuration.getRtosComponent().getRTOSInfo().getPackage() == null
				|| configuration.getRtosComponent().getRTOSInfo().getPackage().getAppNode() == null
				|| !configuration.getRtosComponent().getRTOSInfo().getPackage().getAppNode().getApplicationSetting()
						.equals("true")) {
			return false;
		}
		return true;
	}

	/**
	 * Decides by the type's text. For "FreeRTOSLTS", either the library component's app node or
	 * the package's app node must carry the exact text "true". For "AzureRTOS", only the package's
	 * app node counts. Any other type, or a null type or component, gives false.
	 */
	public static boolean isComponentApplicationSetting(RTOSConfiguration configuration) {
		if (configuration == null || configuration.getRtosComponent() == null || configuration.getRtosType() == null) {
			return false;
		}
		if ("FreeRTOSLTS".equals(configuration.getRtosType().toString())) {
			if (!((configuration.getRtosComponent().getLibComponent() != null
					&& configuration.getRtosComponent().getLibComponent().getAppNode() != null
					&& configuration.getRtosComponent().getLibComponent().getAppNode().getApplicationSetting()
							.equals("true"))
					|| (configuration.getRtosComponent().getRTOSInfo() != null
							&& configuration.getRtosComponent().getRTOSInfo().getPackage() != null
							&& configuration.getRtosComponent().getRTOSInfo().getPackage().getAppNode() != null
							&& configuration.getRtosComponent().getRTOSInfo().getPackage().getAppNode()
									.getApplicationSetting().equals("true")))) {
				return false;
			}
			return true;
		}
		if ("AzureRTOS".equals(configuration.getRtosType().toString())) {

			if (!(configuration.getRtosComponent().getRTOSInfo() != null
					&& configuration.getRtosComponent().getRTOSInfo().getPackage() != null
					&& configuration.getRtosComponent().getRTOSInfo().getPackage().getAppNode() != null
					&& configuration.getRtosComponent().getRTOSInfo().getPackage().getAppNode().getApplicationSetting()
							.equals("true"))) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Builds a configuration only for an RTOSComponent and returns null for any other component.
	 * Type, version and lower-cased device family are set only when the derived name and version
	 * are both non-empty. Initialisation against the project's component entry always runs last,
	 * inside a ServiceWriter.
	 */
	public static IConfiguration createConfiguration(final ISMCProject smcProject, final IComponent component) {
		IConfiguration configuration = null;

		if (component instanceof RTOSComponent) {
			RTOSComponent rtoscomp = (RTOSComponent) component;
			DynamicAllocator allocator = new DynamicAllocator();
			final RTOSConfiguration rtosConfiguration = new RTOSConfiguration(rtoscomp.getComponentName(), true, false,
					true, allocator.createAllocatable(), rtoscomp);
			RTOSVersionInfo rtosVersion = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(smcProject);
			if (rtosVersion != null && !rtosVersion.getRtosName().isEmpty() && !rtosVersion.getRtosVersion().isEmpty()) {
				rtosConfiguration.setRtosType(rtosVersion.getRtosName());
				rtosConfiguration.setRtosVersion(rtosVersion.getRtosVersion());
				IPlatform platform = PlatformUtils.getPlatformService(smcProject);
				String deviceFamily = platform.getFamily();
				if (deviceFamily != null) {
					rtosConfiguration.setFamilyName(deviceFamily.toLowerCase());
				}
			}

			ServiceWriter<IComponentService> componentServiceInit = new ServiceWriter<IComponentService>(
					IComponentService.class) {

				@Override
				protected void operation(IComponentService service) {
					rtosConfiguration.initialize(service.getServiceEntry(smcProject));
				}
			};
			componentServiceInit.run();
			configuration = rtosConfiguration;
		}
		return configuration;
	}

	/**
	 * The message is chosen in this order: a null configuration reports the component as not
	 * added, a missing target reports the setting as not found, and otherwise the setting is OK. A
	 * configuration that is neither RTOS nor Fit never finds a target, so it reports not found.
	 */
	public static ApplicationSettingItem createConfigAnalyzeResultItem(IConfiguration configuration,
			String componentName, String macro, String value) {
		BaseNodeModel target = null;
		String resultMessage = Messages.msgAnalyzeSettingOK;

		if (configuration instanceof RTOSConfiguration) {
			target = RTOSConfigDataUtility.getRTOSProperty(configuration, macro);
		} else if (configuration instanceof FitConfiguration) {
			target = RTOSConfigDataUtility.getFitConfigByConfiguration(configuration, macro);
		}

		if (configuration == null) {
			resultMessage = MessageFormat.format(Messages.msgAnalyzeConfigNotAddComponentNotFound, componentName);
		} else if (target == null) {
			resultMessage = Messages.msgAnalyzeConfigNotFound;
		}

		return createAnalyzedItem(resultMessage, macro, value, target);
	}

	/**
	 * The row is labelled with the target's own name, channel number or pin name when that text is
	 * non-empty, and with the macro otherwise, including when the target is null.
	 */
	private static ApplicationSettingItem createAnalyzedItem(String resultMessage, String macro, String value,
			BaseNodeModel target) {
		String name = macro;
		String result = resultMessage;

		if (target instanceof Property) {
			name = !((Property) target).getName().isEmpty() ? ((Property) target).getName() : macro;
		} else if (target instanceof ChannelInfo) {
			name = !((ChannelInfo) target).getChannelNumber().isEmpty() ? ((ChannelInfo) target).getChannelNumber()
					: macro;
		} else if (target instanceof PinInfo) {
			name = !((PinInfo) target).getName().isEmpty() ? ((PinInfo) target).getName() : macro;
		}

		return new ApplicationSettingItem(name, MessageFormat.format(Messages.msgActionSetTo, value), value, result);
	}

	/**
	 * Reports what adding a component would do, without changing anything. An RTOS configuration
	 * with a known type other than "AzureRTOS" or "FreeRTOSLTS" becomes an include action, noted
	 * as already included when it is not excluded. A non-removable RTOS configuration cannot be
	 * modified, and any other existing configuration already exists.
	 */
	public static ApplicationSettingItem createAnalyzeComponentAddedItem(ISMCProject project, String componentId,
			String componentName) {
		IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
		IComponentServiceEntry componentServiceEntry = componentService.getServiceEntry(project);
		IConfiguration config = componentServiceEntry.getConfiguration(componentName);
		String action = Messages.msgActionAdd;
		String remark = Messages.msgAnalyzeSettingOK;
		if (config instanceof RTOSConfiguration) {
			RTOSConfiguration rtosConfiguration = (RTOSConfiguration) config;
			if (rtosConfiguration.getRtosType() != null
					&& !rtosConfiguration.getRtosType().toString().equals("AzureRTOS")
					&& !rtosConfiguration.getRtosType().toString().equals("FreeRTOSLTS")) {
				action = Messages.msgActionInclude;
				if (!rtosConfiguration.isExclude()) {
					remark = Messages.msgAnalyzeRTOSComponentAlreadyInclude;
				}
				return new ApplicationSettingItem(componentName, action, "", remark);
			}
			if (!rtosConfiguration.isRemovable()) {
				remark = Messages.msgAnalyzeComponentCannotBeModified;
				return new ApplicationSettingItem(componentName, action, "", remark);
			}
		}

		if (config != null) {
			remark = Messages.msgAnalyzeAddComponentExist;
			return new ApplicationSettingItem(componentName, action, "", remark);
		}

		// With no configuration present, the remark says whether the component can be resolved. A
		// Fit component found only by display name, whose id differs from the requested one, is
		// reported as a version mismatch.
		IComponent component = getComponent(componentId, componentName);
		if (component == null) {
			remark = MessageFormat.format(Messages.msgAnalyzeAddComponentCannotAdd, componentId);
		} else if (component instanceof FitComponent && !component.getId().equals(componentId)) {
			remark = MessageFormat.format(Messages.msgAnalyzeAddComponentVersionMismatch, component.getId(),
					componentId);
		}

		return new ApplicationSettingItem(componentName, action, "", remark);
	}

	/**
	 * Reports what removing a component would do. A missing configuration cannot be removed. An
	 * RTOS configuration with a known type other than "AzureRTOS" or "FreeRTOSLTS" becomes an
	 * exclude action, noted when it is already excluded. Any other non-removable RTOS
	 * configuration cannot be modified, while other configuration types stay OK.
	 */
	public static ApplicationSettingItem createAnalyzeComponentRemovedItem(ISMCProject project, String componentId,
			String componentName) {
		IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
		IComponentServiceEntry componentServiceEntry = componentService.getServiceEntry(project);
		String action = Messages.msgActionRemove;
		String remark = Messages.msgAnalyzeSettingOK;
		IConfiguration configuration = componentServiceEntry.getConfiguration(componentName);

		if (configuration == null) {
			remark = Messages.msgAnalyzeRemoveComponentNotExist;
		} else if (configuration instanceof RTOSConfiguration) {
			RTOSConfiguration rtosConfiguration = (RTOSConfiguration) configuration;
			if (rtosConfiguration.getRtosType() != null
					&& !rtosConfiguration.getRtosType().toString().equals("AzureRTOS")
					&& !rtosConfiguration.getRtosType().toString().equals("FreeRTOSLTS")) {
				action = Messages.msgActionExclude;
				if (rtosConfiguration.isExclude()) {
					remark = Messages.msgAnalyzeRTOSComponentAlreadyExclude;
				}
			} else if (!rtosConfiguration.isRemovable()) {
				remark = Messages.msgAnalyzeComponentCannotBeModified;
			}
		}

		return new ApplicationSettingItem(componentName, action, "", remark);
	}

	/**
	 * Adds one modify row per edited file under the given parent row, after filtering by the
	 * support attributes. Rows are de-duplicated by bare file name, so two edited files with the
	 * same name in different directories produce a single row.
	 */
	public static void handleSourceEditItems(Application app, ApplicationSettingItem itemSourceEdit,
			Map<String, Object> settingSupportAttribute) {
		Collection<SourceEdit> filterSourceEdit = ModelUtility.filterXMLData(app.getSourceEditor(),
				settingSupportAttribute);

		for (SourceEdit sourceEdit : filterSourceEdit) {
			boolean isItemExist = false;
			java.nio.file.Path editFile = Paths.get(sourceEdit.getFile());
			String fileName = editFile.getFileName().toString();
			ApplicationSettingItem fileItem = new ApplicationSettingItem(fileName, Messages.msgActionModify, "",
					Messages.msgRemarkFileModify);
			for (ApplicationSettingItem item : itemSourceEdit.getChildren()) {
				if (item.getName().equals(fileItem.getName())) {
					isItemExist = true;
					break;
				}
			}
			if (!isItemExist) {
				itemSourceEdit.addChild(fileItem);
			}
		}
	}

	/**
	 * Matches by configuration name, ignoring case: a Fit component against its display name, and
	 * an RTOS component against its component name. Other component types never match.
	 */
	public static boolean configurationExist(IComponent component, ISMCProject smcProject) {
		boolean ret = false;
		IComponentServiceEntry componentEntry = SmcServiceUtil.getComponentServiceEntry(smcProject);
		for (IConfiguration config : componentEntry.getConfigurations()) {
			if ((component instanceof FitComponent && config.getName().equalsIgnoreCase(component.getDisplay()))
					|| (component instanceof RTOSComponent
							&& config.getName().equalsIgnoreCase(((RTOSComponent) component).getComponentName()))) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Wraps the interrupt information service so that callers get the per-project entry without
	 * handling the service themselves.
	 */
	public static IInterruptInformationServiceEntry getInterruptInformationServiceEntry(final ISMCProject project) {
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {
			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		return getService.run();

	}

	/**
	 * Same pattern as getInterruptInformationServiceEntry, for the problem service entry of the
	 * project.
	 */
	public static IProblemServiceEntry getProblemServiceEntry(final ISMCProject project) {
		ServiceReader<IProblemService, IProblemServiceEntry> getService = new ServiceReader<IProblemService, IProblemServiceEntry>(
				IProblemService.class) {
			@Override
			protected IProblemServiceEntry operation(IProblemService service) {
				return service.getServiceEntry(project);
			}
		};
		return getService.run();
	}

	/**
	 * Collects the ids of all interrupt functions that the project's interrupt entry reports, in
	 * its iteration order.
	 */
	public static Collection<String> getActiveInterruptIdList(ISMCProject project) {
		Collection<String> interruptIds = new ArrayList<>();
		Collection<IInterruptFunction> interruptFunctions = RTOSConfigDataUtility.getInterruptInformationServiceEntry(project)
				.getFunctions();

		for (IInterruptFunction item : interruptFunctions) {
			interruptIds.add(item.getId());
		}

		return interruptIds;
	}

	/**
	 * Filters the project's configurations down to those that are
	 * ComponentNotSupportedConfiguration, keeping their order.
	 */
	public static List<ComponentNotSupportedConfiguration> getListOfComponentNotSupportedConfiguration(
			ISMCProject currentProject) {
		List<ComponentNotSupportedConfiguration> listOfComponentNotSupported = new ArrayList<>();
		IComponentService componentService = getService(IComponentService.class);
		IComponentServiceEntry serviceEntry = componentService.getServiceEntry(currentProject);
		for (IConfiguration config : serviceEntry.getConfigurations()) {
			if (config instanceof ComponentNotSupportedConfiguration) {
				listOfComponentNotSupported.add((ComponentNotSupportedConfiguration) config);
			}
		}
		return listOfComponentNotSupported;
	}

	/**
	 * Returns false when any part of the chain up to the application name is missing. A package
	 * whose application is not "FreeRTOSLTSLibrary" always supports add and remove. A library
	 * package needs both some resource content (a resource filter, a link directory or an import
	 * directory) and at least one include directory.
	 */
	public static boolean isLTSComponentSupportAddRemove(RTOSComponent rtosComponent) {
		if (rtosComponent == null || rtosComponent.getRTOSInfo() == null
				|| rtosComponent.getRTOSInfo().getPackage() == null
				|| rtosComponent.getRTOSInfo().getPackage().getApplication() == null) {
			return false;
		}

		if (!"FreeRTOSLTSLibrary".equals(rtosComponent.getRTOSInfo().getPackage().getApplication())) {
			return true;
		} else {
			boolean hasResourceTag = !(rtosComponent.getRTOSInfo().getPackage().getResourceFilter().isEmpty()
					&& rtosComponent.getRTOSInfo().getPackage().getLinkDir().isEmpty()
					&& rtosComponent.getRTOSInfo().getPackage().getImportDir().isEmpty());
			boolean hasSettingTag = !rtosComponent.getRTOSInfo().getPackage().getIncdirs().isEmpty();
			if (hasResourceTag && hasSettingTag) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Asks the project service for the project registered under the given path.
	 */
	public static ISMCProject getSMCProject(IPath scfgPath) {
		ServiceReader<IProjectService, ISMCProject> getSMCProject = new ServiceReader<IProjectService, ISMCProject>(
				IProjectService.class) {
			@Override
			protected ISMCProject operation(IProjectService service) {
				return service.getProject(scfgPath);
			}
		};
		return getSMCProject.run();
	}

	/**
	 * The null check sits inside the writer callback, so the service is still acquired for a null
	 * project, but removeProject is not called.
	 */
	public static void closeSMCProject(ISMCProject smcProject) {
		ServiceWriter<IProjectService> closeSMCProject = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				if (smcProject == null) {
					return;
				}
				service.removeProject(smcProject);
			}

		};
		closeSMCProject.run();
	}
}
