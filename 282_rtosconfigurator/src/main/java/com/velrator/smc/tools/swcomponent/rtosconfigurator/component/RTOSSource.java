/*
 * Registers RTOS components with the component service, saves RTOS configurations to Memento trees
 * and rebuilds them, and answers whether a configuration may be exported, imported or
 * deserialized. loadComponent feeds extension-declared components to the service and then loads
 * components from the RTOS model. serialize writes a "configuration" memento with a "component"
 * child plus an allocator-specific child. deserialize resolves the component through a chain of
 * fallbacks, matches an allocator and returns a tracker. load and close create and release the
 * per-project interrupt controller that checkModel and reloadConfigurations use to register
 * priority listeners.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.ISource;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ControlType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.interrupt.RTOSInterruptAllocatorService;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.interrupt.RTOSInterruptChangedController;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.ComponentNotSupportedConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.ConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.ISerializer;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ComponentUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ExtensionUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.IRTOSSupportProcess;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class RTOSSource implements ISource {

	/**
	 * Ids of the FreeRTOS kernel and object components: registerComponent skips them, and
	 * deserialize, getAllocatorMemento and supportImport give them their own handling.
	 */
	private static final String KERNEL_COMPONENT_ID = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel";
	private static final String OBJECT_COMPONENT_ID = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object";
	private static final String AZURE_OBJECT_COMPONENT_ID = "com.velrator.smc.tools.swcomponent.rtosconfigurator.azurertos.object";
	/**
	 * File names read during deserialize: the first for "object" allocators, the second inside the
	 * OBJECT_PATH folder for "objectconfiguration" allocators.
	 */
	private static final String GENERATE_SKELETON_XML = "/generate_skeleton.xml";
	private static final String GENERATED_OBJECT_XML = "generated_object.xml";
	private static final String OBJECT_PATH = "object";
	/**
	 * getAllocatorMemento replaces FREERTOS with FREERTOS_AMAZON to turn a FreeRTOS id into its
	 * Amazon variant; an id containing AMAZON is treated as already converted.
	 */
	private static final String FREERTOS = "freertos";
	private static final String FREERTOS_AMAZON = "freertos.amazon";
	private static final String AMAZON = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon";
	private static final String AMAZON_FREERTOS_OS_NAME = "AmazonFreeRTOS";
	/**
	 * Builds major.minor.micro from a bundle version, so a bundle at 2.3.1.qualifier yields
	 * "2.3.1" and the qualifier is dropped.
	 */
	private static final String VERSION_FORMAT = "{0}.{1}.{2}";
	/**
	 * Keys of the boolean attributes that serialize writes on the configuration memento.
	 */
	public static final String Att_Configuration_Exclude = "exclude";
	public static final String Att_Configuration_Enable = "enable";

	@Override
	public void loadComponent() {
		registerComponent();
		ComponentUtility.loadComponentsFromRTOSModel();
	}

	private void registerComponent() {
		ServiceWriter<IComponentService> parserComponent = new ServiceWriter<IComponentService>(IComponentService.class) {

			@Override
			protected void operation(IComponentService service) {
				Collection<IComponent> components = new LinkedList<IComponent>();

				// Reads every extension of the "component" point in this plugin's namespace; each
				// contributed configuration element becomes one RTOSComponent.
				IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(
						"com.velrator.smc.tools.swcomponent.rtosconfigurator", "component");
				IExtension[] extensions = point.getExtensions();
				for (IExtension extension : extensions) {
					// The bundle is looked up per extension, so each component carries the version
					// of the plugin that contributed it.
					Bundle bundle = Platform.getBundle(extension.getNamespaceIdentifier());
					IConfigurationElement[] configurationElements = extension.getConfigurationElements();
					for (IConfigurationElement componentElement : configurationElements) {
						//Exclude the FreeRTOS kernel and object components.
						if (componentElement.getAttribute("id").equalsIgnoreCase(KERNEL_COMPONENT_ID) ||
								componentElement.getAttribute("id").equalsIgnoreCase(OBJECT_COMPONENT_ID)) {
							continue;
						}
						RTOSComponent component = new RTOSComponent(componentElement);
						Version pluginVersion = bundle.getVersion();
						String version = MessageFormat.format(VERSION_FORMAT, pluginVersion.getMajor(),
								pluginVersion.getMinor(), pluginVersion.getMicro());
						component.setVersion(version);
						components.add(component);
					}
				}

				// All collected components are handed to the service in a single call.
				service.loadComponents(components);
			}
		};
		parserComponent.run();
	}

	@Override
	public Memento serialize(final ISMCProject project, IConfiguration configuration) {
		// A configuration whose component could not be resolved at load returns its original
		// memento, so its data is written back unchanged.
		if (configuration instanceof ComponentNotSupportedConfiguration) {
			return ((ComponentNotSupportedConfiguration) configuration).getMemento();
		}

		// Serialization
		final RTOSConfiguration rtosConfiguration = (RTOSConfiguration) configuration;
		Memento configurationMemento = new Memento("configuration", rtosConfiguration.getId());
		configurationMemento.putString("name", rtosConfiguration.getName());
		configurationMemento.putBoolean("inuse", rtosConfiguration.getInuse());
		configurationMemento.putBoolean(Att_Configuration_Exclude, rtosConfiguration.isExclude());
		configurationMemento.putBoolean(Att_Configuration_Enable, rtosConfiguration.isEnable());

	    // Serialize the component information
		ServiceReader<IComponentService, IComponent> getComponent = new ServiceReader<IComponentService, IComponent>(IComponentService.class) {

			@Override
			protected IComponent operation(IComponentService service) {
				return service.getComponent(rtosConfiguration.getComponent());
			}
		};
		IComponent component = getComponent.run();
		// A non-empty dynamic FreeRTOSLTS id takes precedence over the service component's id as
		// the id of the component memento.
		String convertId = ComponentUtility.getDynamicFreeRTOSLTSComponent(rtosConfiguration);
		String componentId = !convertId.isEmpty() ? convertId : component.getId();
		Memento componentMemento = new Memento("component", componentId);

		componentMemento.putString("display", component.getDisplay());
		componentMemento.putString("description", component.getDescription());
		componentMemento.putString("detailDescription", component.getDetailDescription());
		componentMemento.putString("version", component.getVersion());
		configurationMemento.putChild(componentMemento);

		// Serialize the child configuration information
		AbstractAllocatable allocatable = rtosConfiguration.getAllocatable();
		Allocator allocator = allocatable.getAllocator();
		// The allocator type picks the extra child: object types add the allocatable's ISerializer
		// output under the configuration memento, grid and app types add gridItem children under
		// the component memento, and any other type adds nothing.
		switch (allocator.getType()) {
		case "object":
		case "objectconfiguration":
			// An allocatable without an ISerializer adapter contributes no child memento.
			ISerializer serializer = allocatable.getAdapter(ISerializer.class);
			if (null != serializer) {
				Memento childMemento = serializer.serialize();
				configurationMemento.putChild(childMemento);
			}
			break;
		case "gridConfiguration":
		case "appConfiguration":
			ModuleInfo modInfo = rtosConfiguration.getModuleInfo();
			if (modInfo != null) {
				// Grid values go under the component memento, not the configuration memento.
				saveModel(componentMemento, modInfo.getConfigInfo());
			}
			break;
		default:
			break;
		}
		// The finished memento is also stored on the configuration before it is returned.
		rtosConfiguration.setScfgMemento(configurationMemento);
		return configurationMemento;
	}

	private void saveModel(Memento memento, ConfigInfo data) {
		if (memento == null || data == null) {
			return;
		}

		// Each property becomes one gridItem: a textbox stores its displayed text, any other
		// control stores its selected index as decimal text, so index 2 is saved as "2" and
		// loadProperty parses it back to 2.
		for (Property prop : data.getPropertyList()) {
			if (prop.getControlType() == ControlType.TEXTBOX) {
				saveProperty(memento, prop.getId(), prop.getDisplayValue());
			} else {
				saveProperty(memento, prop.getId(), Integer.toString(prop.getCurrentSelectedIndex()));
			}
		}
	}

	private void saveProperty(Memento memento, String id, String value) {
		// Serialize the property
		Memento child = new Memento("gridItem", id);
		child.putString("selectedIndex", value);
		memento.putChild(child);
	}

	@Override
	public IConfigurationSerializeTracker deserialize(final ISMCProject project, Memento configurationMemento) {

		// Look up the component
		Memento componentMemento = configurationMemento.getChild("component");
		ServiceReader<IComponentService, RTOSComponent> getComponent = new ServiceReader<IComponentService, RTOSComponent>(
				IComponentService.class) {

			@Override
			protected RTOSComponent operation(IComponentService service) {
				return (RTOSComponent) service.getComponent(componentMemento.getId());
			}
		};
		// Resolution runs in order and stops at the first hit: the component service, the static
		// kernel or object component, a newly registered static import component, a FreeRTOSLTS
		// import-project component, and then the project backup.
		RTOSComponent component = getComponent.run();
		RTOSVersionInfo rtosVersionInfo = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project);
		if (component == null && rtosVersionInfo != null) {
			//static object or kernel component
			if ((KERNEL_COMPONENT_ID.equalsIgnoreCase(componentMemento.getId())
					|| OBJECT_COMPONENT_ID.equalsIgnoreCase(componentMemento.getId()))) {
				// Only these two ids take this path, and only when the project has RTOS version
				// info.
				component = ComponentUtility.getStaticFreeRTOSObjectKernelComponent(componentMemento.getId(),
						rtosVersionInfo.getRtosVersion(), RTOSType.getType(rtosVersionInfo.getRtosName()));
			}
		}

		if (component == null && rtosVersionInfo != null) {
			//static custom component
			ComponentUtility.registerStaticImportProjectComponent(project, componentMemento.getId());
			component = ComponentUtility.getStaticFreeRTOSObjectKernelComponent(componentMemento.getId(),
					rtosVersionInfo.getRtosVersion(), RTOSType.getType(rtosVersionInfo.getRtosName()));
		}
		if (component == null) {
			//FreeRTOSLTS with dynamic import project
			component = ComponentUtility.loadFreeRTOSLTSImportProjectComponent(project, componentMemento.getId());
		}
		if (component == null) {
			//fall back to the component loaded from the project backup
			ComponentUtility.loadComponentFromBackup(project);
			component = getComponent.run();
			// A component found at this step is kept only if it belongs to the project backup.
			if (component != null && !ComponentUtility.isProjectBackupComponent(project, component)) {
				component = null;
			}
		}

		if (component == null) {
			// A tracker that keeps both mementos; the resulting configuration is what serialize
			// writes back unchanged.
			return new ComponentNotSupportedConfigurationSerializeTracker(configurationMemento, componentMemento);
		}
		IAllocatorContext allocatorContext = component.createContext(project);
		Memento allocatorMemento = getAllocatorMemento(configurationMemento, project);
		// The allocator comes from the stored or rebuilt allocator memento; when none matches but
		// the component has RTOS info or a library component, a DynamicAllocator is used instead.
		Allocator allocator = allocatorContext.getMatch(allocatorMemento);
		if (allocator == null && (component.getRTOSInfo() != null || component.getLibComponent() != null)) {
			allocator = new DynamicAllocator();
		}
		if (allocator == null) {
			return new ComponentNotSupportedConfigurationSerializeTracker(configurationMemento, componentMemento);
		}
		String type = allocator.getType();
		// For object allocators the settings folder is created when missing, and then the
		// project's XML file is read from it.
		if ("object".equals(type)) {
			IPath rtosPath = FileUtility.getProjectSettingPath(project);
			String fileName = GENERATE_SKELETON_XML;
			if (!rtosPath.toFile().exists()) {
				rtosPath.toFile().mkdirs();
			}
			FileUtility.readXmlFile(project.getName(), rtosPath.append(fileName).toFile());
		} else if ("objectconfiguration".equals(type)) {
			IPath rtosPath = FileUtility.getRtosProjectSettingPath(project).append(OBJECT_PATH);
			String fileName = GENERATED_OBJECT_XML;
			if (!rtosPath.toFile().exists()) {
				rtosPath.toFile().mkdirs();
			}
			FileUtility.readXmlFile(project.getName(), rtosPath.append(fileName).toFile());
		}
		// Only FreeRTOSLTS projects trigger the resource-filter refresh, and only after the XML
		// file has been read.
		if (rtosVersionInfo != null && RTOSType.FREERTOSLTS.toString().equals(rtosVersionInfo.getRtosName())) {
			reloadFreeRTOSLTSResourceFilter(project);
		}
		return new ConfigurationSerializeTracker(project, configurationMemento, allocator, this);
	}

	/**
	 * Returns the stored allocator memento, or builds one from the component id when none is
	 * stored, converting FreeRTOS ids to their Amazon form when the project's RTOS is Amazon
	 * FreeRTOS.
	 */
	private Memento getAllocatorMemento(Memento configurationMemento, ISMCProject project) {
		Memento allocatorMemento = configurationMemento.getChild("allocator");
		ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(
				IPlatformService.class) {

			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				return platformEntry.getPlatform().getFamily();
			}
		};
		// Lowercased family of the project's platform; it becomes the last segment of a rebuilt
		// allocator id.
		String deviceFamily = platformService.run().toLowerCase();
		String componentID = configurationMemento.getChild("component").getId();
		RTOSVersionInfo rtosVersionInfo = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project);
		String rtosVersion = RTOSConfigDataUtility.getRTOSVersion(project);
		String allocatorID = componentID;

		if (allocatorMemento == null) {
			// Only the part of the RTOS version string before the first underscore is compared; a
			// string with no underscore is compared whole.
			if (rtosVersion.split("_")[0].equalsIgnoreCase(AMAZON_FREERTOS_OS_NAME)
					&& !componentID.contains(AMAZON)) {
				// KERNEL_COMPONENT_ID would become "...rtosconfigurator.freertos.amazon.kernel"
				// here.
				allocatorID = allocatorID.replace(FREERTOS, FREERTOS_AMAZON);
			}
			//Strip the RTOS name and version suffix from static object/kernel component ids
			if (!allocatorID.equalsIgnoreCase(OBJECT_COMPONENT_ID)
					&& !allocatorID.equalsIgnoreCase(KERNEL_COMPONENT_ID)
					&& rtosVersionInfo != null
					&& (allocatorID.contains(OBJECT_COMPONENT_ID + rtosVersionInfo.getRtosName().toLowerCase())
					|| allocatorID.contains(KERNEL_COMPONENT_ID + rtosVersionInfo.getRtosName().toLowerCase()))) {

				// Matches the lowercased RTOS name followed by at least two letters, digits, dots
				// or hyphens. For an id made of OBJECT_COMPONENT_ID, that name and "10.4.6", the
				// name and "10.4.6" are removed, which leaves OBJECT_COMPONENT_ID. The check runs
				// on the id as it stands after the Amazon rename above.
				String regex = Pattern.quote(rtosVersionInfo.getRtosName().toLowerCase()) + "[a-zA-Z0-9]+[a-zA-Z0-9.-]+";
				allocatorID = allocatorID.replaceAll(regex, "");
			}
			// With family "RX" the kernel id becomes KERNEL_COMPONENT_ID + ".rx".
			allocatorMemento = new Memento("allocator", allocatorID + "." + deviceFamily);
		} else {
			//this is for switch freeRTOS to amazon RTOS
			if (rtosVersion.split("_")[0].equalsIgnoreCase(AMAZON_FREERTOS_OS_NAME)
					&& !componentID.contains(AMAZON) && !allocatorMemento.getId().contains(AMAZON)) {
				// A stored allocator id is converted only when neither it nor the component id
				// already contains the Amazon id.
				allocatorID = allocatorMemento.getId().replace(FREERTOS, FREERTOS_AMAZON);
				allocatorMemento = new Memento("allocator", allocatorID);
			}
		}
		return allocatorMemento;
	}

	/**
	 * Delegates to the two-argument deserialize and then, when both the tracker and the
	 * configuration are the RTOS types, attaches the existing configuration to the tracker.
	 */
	public IConfigurationSerializeTracker deserialize(final ISMCProject project, final IConfiguration configuration,
			Memento configurationMemento) {
		IConfigurationSerializeTracker serializeTracker = deserialize(project, configurationMemento);
		if (serializeTracker instanceof ConfigurationSerializeTracker && configuration instanceof RTOSConfiguration) {
			((ConfigurationSerializeTracker) serializeTracker).setExistingConfiguration((RTOSConfiguration) configuration);
		}
		return serializeTracker;
	}

	@Override
	public void load(final ISMCProject project) {
		// One controller per project; getAllocator returns it later in checkModel and
		// reloadConfigurations, and close releases it.
		RTOSInterruptChangedController controller = new RTOSInterruptChangedController(project);
		RTOSInterruptAllocatorService.setAllocatorByProject(project, controller);
	}

	@Override
	public void close(ISMCProject project) {
		// Releases the interrupt controller and the static import components, then unloads the
		// imported RTOS and its components for FreeRTOSLTS projects.
		RTOSInterruptAllocatorService.releaseAllocator(project);
		ComponentUtility.unregisterStaticImportProjectComponent(project);

		// Unload the imported FreeRTOSLTS RTOS and its components
		RTOSVersionInfo versionInfo = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project);
		if (versionInfo != null && RTOSType.FREERTOSLTS.equals(RTOSType.getType(versionInfo.getRtosName()))) {
			RTOSManager.unloadImportRtos(project.getName());
			ComponentUtility.unregisterRTOSImportProjectComponent(project);
		}
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Returns null for every adapter type.
		return null;
	}

	public void load(Memento memento, ModuleInfo moduleInfo) {
		// Saved values are restored first so that constraintInit starts from them.
		loadModel(memento, moduleInfo.getConfigInfo());
		moduleInfo.constraintInit();
	}

	private void loadModel(Memento memento, BaseNodeModel data) {
		// Only ConfigInfo nodes carry properties; any other node leaves the model untouched.
		if (data instanceof ConfigInfo) {
			ConfigInfo config = (ConfigInfo) data;
			for (Property prop : config.getPropertyList()) {
				loadProperty(memento, prop);
			}
		}
	}

	private void loadProperty(Memento memento, Property property) {
		try {
			// A missing gridItem leaves the property at its current value; a non-numeric index is
			// logged and also leaves it unchanged.
			Memento child = memento.getChild("gridItem", property.getId());
			if (child != null) {
				String index = child.getString("selectedIndex");
				if (property.getControlType() == ControlType.TEXTBOX) {
					property.setCurrentValue(index);
				} else {
					property.setCurrentSelectedIndex(Integer.parseInt(index));
				}
			}
		} catch (NumberFormatException e) {
			RTOSConfiguratorPlugin.log(e.getMessage());
		}
	}

	public static void reinitialize() {
		// Dynamic RTOS components are unloaded before the model is reloaded, and then every active
		// project's configurations are refreshed against the new components.
		ComponentUtility.unloadDynamicRTOSComponents();
		ComponentUtility.loadComponentsFromRTOSModel();
		IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
		Collection<ISMCProject> projects = RTOSConfigDataUtility.getActiveProject();
		for (ISMCProject currentProject : projects) {
			reloadConfigurations(componentService, currentProject);
		}
	}

	public static void reloadConfigurations(IComponentService componentService, ISMCProject project) {
		IComponentServiceEntry serviceEntry = componentService.getServiceEntry(project);
		final String rtosType = RTOSConfigDataUtility.getRTOSType(project).toString();

		// Non-RTOS configurations are skipped; each RTOS configuration is updated, issue-checked
		// and then given its priority listener, in that order.
		for (IConfiguration config : serviceEntry.getConfigurations()) {
			if (!(config instanceof RTOSConfiguration)) {
				continue;
			}
			RTOSConfiguration rtosConfig = (RTOSConfiguration) config;
			rtosConfig.updateConfiguration();
			rtosConfig.getAdapter(IConfigurationIssueChecker.class).check();
			registerFreeRTOSPriortyChangedListener(project, rtosConfig, rtosType);
		}
	}

	private static void registerFreeRTOSPriortyChangedListener(ISMCProject project, IConfiguration config,
			String rtosType) {
		//Register the FreeRTOS interrupt listener for changes of configMAX_SYSCALL_INTERRUPT_PRIORITY
		if ("FreeRTOS".equalsIgnoreCase(rtosType)
				|| "AmazonFreeRTOS".equalsIgnoreCase(rtosType)
				|| "FreeRTOSLTS".equalsIgnoreCase(rtosType)) {
			RTOSInterruptChangedController controller = RTOSInterruptAllocatorService.getAllocator(project);
			if (controller == null) {
				return;
			}
			Property rtosIntProperty = RTOSConfigDataUtility.getRTOSProperty(config,
					"configMAX_SYSCALL_INTERRUPT_PRIORITY");
			if (rtosIntProperty != null) {
				controller.registerMaxPriorityListener(rtosIntProperty);
			}
		}

	}

	@Override
	public boolean supportExport(ISMCProject project, IConfiguration configuration) {
		// Non-RTOS configurations and Azure static components are never exported; for the rest,
		// the allocator type decides.
		if (!(configuration instanceof RTOSConfiguration)) {
			return false;
		}
		try {
			RTOSConfiguration rtosConfiguration = (RTOSConfiguration) configuration;

			// Azure static components are not exported.
			if (RTOSConfigDataUtility.isAzureStaticComponent(rtosConfiguration)) {
				return false;
			}

			// Only the following allocators needs to be excluded.
			Allocator allocator = rtosConfiguration.getAllocatable().getAllocator();
			switch (allocator.getType()) {
			case "object":
			case "objectconfiguration":
				// Only cares about children need to export
				for (AbstractAllocatable childAllocatable : rtosConfiguration.getAllocatable().getChildren()) {
					if (childAllocatable.hasChild()) {
						return true;
					}
				}

				return false;
			case "gridConfiguration":
				// Export only if there are properties
				if (null != rtosConfiguration.getConfigInfo()) {
					return !rtosConfiguration.getConfigInfo().getPropertyList().isEmpty();
				} else {
					return false;
				}
			case "appConfiguration":
				return false;
			default:
				// Any allocator type not listed here is exported.
				return true;
			}
		} catch (Exception e) {
			RTOSConfiguratorPlugin.logException(e);
		}
		return false;
	}

	/**
	 * Support Import : Check if component not exits on current fsp version should not be import
	 */
	@Override
	public boolean supportImport(ISMCProject project, Memento configurationMemento) {
		Memento componentMemento = configurationMemento.getChild("component");
		final RTOSVersionInfo rtosVersionInfo = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project);
		String componentID = componentMemento.getId();
		// The answer depends on the project's RTOS type; any type not listed here refuses import.
		RTOSType rtosType = RTOSType.getType(rtosVersionInfo.getRtosName());
		switch (rtosType) {
		case FREERTOS:
			// Plain FreeRTOS imports only the object and kernel components, matched exactly.
			if (componentID.equals(OBJECT_COMPONENT_ID) || componentID.equals(KERNEL_COMPONENT_ID)) {
				return true;
			} else {
				return false;
			}
		case FREERTOSLTS:
			RTOSComponent freertosComponent = null;
			freertosComponent = ComponentUtility.getRtosComponentById(componentID);
			if (freertosComponent == null) {
				// The second lookup appends the memento's version string to the component id.
				String supplementComponentId = componentID + componentMemento.getString("version");
				freertosComponent = ComponentUtility.getRtosComponentById(supplementComponentId);
			}
			if (freertosComponent == null) {
				freertosComponent = ComponentUtility.getStaticFreeRTOSObjectKernelComponent(componentID, rtosVersionInfo.getRtosVersion(), RTOSType.getType(rtosVersionInfo.getRtosName()));
			}
			if (freertosComponent == null) {
				return false;
			}

			// A resolved component is importable when it has a library component, RTOS info or a
			// wrapped static component, or when its id is the object id.
			return (freertosComponent.getLibComponent() != null || freertosComponent.getRTOSInfo() != null
					|| (componentID.equals(OBJECT_COMPONENT_ID) || freertosComponent.isStaticComponentWrapped()));
		case AMAZONFREERTOS:
			// Amazon FreeRTOS takes the object id and any id that contains the Amazon id.
			if (componentID.equals(OBJECT_COMPONENT_ID)
					|| componentID.contains(AMAZON)) {
				return true;
			} else {
				return false;
			}
		case AZURE:
			RTOSComponent component = ComponentUtility.getRtosComponentById(componentID);
			if (component != null) {
				try {
					if (component.getRTOSInfo() != null) {
						// With RTOS info, only non-static packages whose application name contains
						// "AzureRTOS" are importable; without RTOS info, only the Azure object
						// component is.
						if (component.getRTOSInfo().getPackage().getApplication().contains("AzureRTOS")
								&& !component.getRTOSInfo().getPackage().getIsStatic()) {
							return true;
						} else {
							return false;
						}
					} else {
						//object component has no RTOS info
						if (componentID.equals(AZURE_OBJECT_COMPONENT_ID)) {
							return true;
						}
					}
				} catch (NullPointerException e) {
					RTOSConfiguratorPlugin.logException(e);
					return false;
				}
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean supportDeserialize(final ISMCProject project, final IConfiguration configuration,
			Memento configurationMemento) {
		// Only RTOS configurations are accepted; the memento is not examined.
		return configuration instanceof RTOSConfiguration;
	}

	public void checkModel(ISMCProject project) {
		final String rtosType = RTOSConfigDataUtility.getRTOSType(project).toString();
		// Skips projects that are not RX projects or whose RTOS type is unknown.
		if (!PlatformUtils.isRxProject(project) || null == rtosType || RTOSType.UNKNOWN.toString().equalsIgnoreCase(rtosType)) {
			return;
		}
		// Interrupt priority listeners are registered first, then the per-configuration
		// max-priority listeners.
		loadUsedInterrupts(project);
		List<RTOSConfiguration> rtosConfigs = RTOSConfigDataUtility.getRtosConfigurations(project);
		for (RTOSConfiguration config : rtosConfigs) {
			registerFreeRTOSPriortyChangedListener(project, config, rtosType);
		}
	}

	/**
	 * init input interrupt
	 *
	 * @param project
	 */
	private void loadUsedInterrupts(ISMCProject project) {
		RTOSInterruptChangedController controller = RTOSInterruptAllocatorService.getAllocator(project);
		if (controller == null) {
			return;
		}

		// Gathers the bindings of every project configuration that has an
		// IConfigurationInterruptSource adapter.
		Collection<IInterruptBinding> bindings = new ArrayList<IInterruptBinding>();
		Collection<IConfiguration> configs = RTOSConfigDataUtility.getConfigurations(project);
		for (IConfiguration config : configs) {
			IConfigurationInterruptSource source = config.getAdapter(IConfigurationInterruptSource.class);
			if (source != null) {
				bindings.addAll(source.getBindings());
			}
		}
		for (IInterruptBinding bind : bindings) {
			// A listener is registered only for bindings whose function id is in the project's
			// active interrupt list, which is fetched again for each binding.
			if (RTOSConfigDataUtility.getActiveInterruptIdList(project).contains(bind.getFunctionId())) {
				controller.registerInterruptPriorityListener(bind);
			}
		}
	}

	private void reloadFreeRTOSLTSResourceFilter(ISMCProject smcProject) {
		//update the CDT resource filter
		Map<String, Object> inputMap = new HashMap<String, Object>();
		inputMap.put("UpdateResourceFilterCmd", "");
		Collection<IRTOSSupportProcess> cdtSupports = ExtensionUtility.getCdtSupports();
		for (IRTOSSupportProcess cdtSupport : cdtSupports) {
			cdtSupport.postPreferenceUpdate(smcProject, inputMap);
		}
	}
}
