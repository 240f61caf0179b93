/*
 * Rebuilds an RTOS configuration from its saved memento. The allocator creates the allocatable,
 * the "allocatable" child is deserialized into it, and the component is resolved with fallbacks.
 * Type, version and device family are then applied, and the configuration is initialized and its
 * grid model loaded. For imports, setExistingConfiguration must be called before getAdapter, which
 * lazily builds the matching setting group import tracker. updateConfiguration applies only
 * trackers already built, so without a prior getAdapter call it changes nothing.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.export.ISettingGroupImportTracker;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.Allocator;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ComponentUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.serialize.ConfigurationMementoUtility;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class ConfigurationSerializeTracker extends AbstractConfigurationSerializeTracker {

	private Allocator allocator;
	private ISMCProject project;
	private Memento configurationMemento;
	private RTOSSource freeRTOSSource;
	
	/**
	 * Built lazily by getAdapter for allocator types other than "object" and
	 * "objectconfiguration"; while it is null, updateConfiguration skips the grid migration.
	 */
	private ISettingGroupImportTracker settingGroupImportTracker;
	/**
	 * Built lazily by getAdapter for "object" and "objectconfiguration" allocators; it pairs the
	 * current allocatable with one rebuilt from the import memento.
	 */
	private ISettingGroupImportTracker settingGroupImportTrackerForAllocatable;
	/**
	 * Set through setExistingConfiguration. getAdapter reads it to build trackers, returning null
	 * for object allocators while it is unset, and getComponent prefers its component id.
	 */
	private RTOSConfiguration existingConfiguration;

	
	/**
	 * Initializes a new instance of ConfigurationSerializeTracker instance 
	 * @param project
	 * @param configurationMemento
	 * @param allocator
	 * @param freeRTOSSource 
	 */
	public ConfigurationSerializeTracker(ISMCProject project, Memento configurationMemento, Allocator allocator, RTOSSource freeRTOSSource) {
		super(configurationMemento);
		this.allocator = allocator;
		this.project = project; 
		this.configurationMemento = configurationMemento;
		this.freeRTOSSource=freeRTOSSource;
	}

	
	/**
	 * Gets the allocator
	 * @return the allocator
	 */
	public Allocator getAllocator() {
		return allocator;
	}

	/**
	 * Sets the existingConfiguration
	 * @param existingConfiguration
	 */
	public void setExistingConfiguration(RTOSConfiguration existingConfiguration) {
		this.existingConfiguration = existingConfiguration;
	}	
	

	/**
	 * Gets the existingConfiguration
	 * @return the existingConfiguration
	 */
	public RTOSConfiguration getExistingConfiguration() {
		return existingConfiguration;
	}


	/**
	 * Creates the configuration from the configuration memento.
	 * @param rtosType
	 * @param rtosVersion
	 * @return the created configuration
	 */
	public IConfiguration createConfiguration(String rtosType, String rtosVersion) {

		// The allocator receives the whole configuration memento; the deserializer is called only
		// when an "allocatable" child exists, otherwise the allocatable stays as the allocator
		// created it.
		AbstractAllocatable allocatable = allocator.createAllocatable(configurationMemento);

		IDeserializer deserializer = allocatable.getAdapter(IDeserializer.class);

		Memento allocatableMemento = configurationMemento.getChild("allocatable");
		
		if (allocatableMemento != null)
			deserializer.deserialize(allocatableMemento, allocatable);

		//parse the arguments
		String name = configurationMemento.getString("name");
		Boolean inuse = configurationMemento.getBoolean("inuse");
		Boolean exclude = configurationMemento.getBoolean("exclude");
		// Only enable has a default, so a missing attribute reads as true; inuse and exclude are
		// read without one.
		Boolean enable = configurationMemento.getBoolean("enable", true);
		
		// Declared final so the anonymous ServiceReader below can capture it; its id is the key
		// for the component lookup.
		final Memento componentMemento = configurationMemento.getChild("component");
		
		//get component from the component service.

		ServiceReader<IComponentService, IComponent> componentParser = new ServiceReader<IComponentService, IComponent>(IComponentService.class) {

			@Override
			protected IComponent operation(IComponentService service) {
				IComponent component = service.getComponent(componentMemento.getId());

				return component;
			}
		};
		
		RTOSComponent component = (RTOSComponent)componentParser.run();

		RTOSVersionInfo versionInfo = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project);
		// Fallback chain: the component service result first, then a static kernel component built
		// from the project's RTOS version info, then the LTS import project component. With no
		// service result and no version info, the second step is skipped and the third decides.
		if(component == null)
		{	
			if(versionInfo != null) {
				component = ComponentUtility.getStaticFreeRTOSObjectKernelComponent(componentMemento.getId(), versionInfo.getRtosVersion(), RTOSType.getType(versionInfo.getRtosName()));
			}
			
		}
		if (component == null) {
			component = ComponentUtility.loadFreeRTOSLTSImportProjectComponent(project, componentMemento.getId());

		}

		RTOSConfiguration configuration = new RTOSConfiguration(name, inuse, exclude, enable, allocatable, component);
		
		// Type, version and family are set only when both strings are non-empty;
		// createConfiguration() passes "" for both when the project has no RTOS version info, so
		// all three stay unset.
		if(!rtosType.isEmpty() && !rtosVersion.isEmpty()) {
			configuration.setRtosType(rtosType);
			configuration.setRtosVersion(rtosVersion);
			
			ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
				@Override
				protected String operation(IPlatformService service) {

					IPlatformServiceEntry entry = service.getServiceEntry(project);
					return entry.getPlatform().getFamily();
				}
			};
			
			// The family is stored in lower case, and only when the platform service returns one.
			final String deviceFamily = platformService.run();
			if(deviceFamily != null)
				configuration.setFamilyName(deviceFamily.toLowerCase());
		}

		ServiceWriter<IComponentService> componentServiceInit = new ServiceWriter<IComponentService>(IComponentService.class) {				
			@Override
			protected void operation(IComponentService service) {
				
				configuration.initialize(service.getServiceEntry(project));
			}
		};
		
		// Initialization runs before loadModel, which reads the configuration's module info.
		componentServiceInit.run();

		loadModel(configuration);
		
		// This links the configuration back to the tracker, so later import steps can reach it.
		configuration.setSerializeTracker(this);

		configuration.setScfgMemento(configurationMemento);
		
		return configuration;
		
	}


	public IConfiguration createConfiguration() {
		// Both values stay empty when the project yields no version info, which makes the overload
		// skip its type and family step.
		RTOSVersionInfo rtosVersionInfo = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(project);
		String rtosType = "";
		String rtosVerion = "";
		if(rtosVersionInfo != null) {
			rtosType = rtosVersionInfo.getRtosName();
			rtosVerion = rtosVersionInfo.getRtosVersion();
		}
		return createConfiguration(rtosType, rtosVerion);
	}

		

	/**
	 * Get the module information of the configuration. And then load the FreeRTOS component memento into the module.
	 * @param configuration
	 */
	private void loadModel(RTOSConfiguration configuration) {
		
		//Only use this function in the configuration allocator for grid view.
		if(allocator.getType().equals("appConfiguration") ||
			allocator.getType().equals("gridConfiguration"))
		{
			// Only "appConfiguration" and "gridConfiguration" allocators reach this point; the
			// RTOS source fills the module from the "component" child, and a null module info
			// skips it.
			ModuleInfo modInfo = configuration.getModuleInfo();
			
			final Memento componentMemento = configurationMemento.getChild("component");
			
			//get component from FreeRTOS source.
			
			if(modInfo != null)
				freeRTOSSource.load(componentMemento, modInfo);
			
		}
		
	}
	

	public Memento getMemento() {
		return this.configurationMemento;
	}

	public void printTrack() {
		// do nothing
	}

	public String getConfigurationName() {
		return configurationMemento.getString("name");
	}

	public boolean getSucess() {
		return true;
	}

	public String getStatus() {
		return "";
	}

	public void updateConfiguration(IConfiguration configuration) {
		// we need to migrate the settings from the existing configuration first
		// with the content in the scfg file.
		if( configuration instanceof RTOSConfiguration )
		{

			// Settings the user chose not to import keep their existing value: each unimported
			// tracker's current value is written into the matching gridItem's selectedIndex before
			// the model is reloaded. For example, gridItem X with imported=false and current value
			// "2" gets selectedIndex "2".
			if ( settingGroupImportTracker != null )
			{
				final Memento componentMemento = this.configurationMemento.getChild("component");
				settingGroupImportTracker.getSettingTrackers().forEach((settingTracker)->{
					if ( !settingTracker.getImported() ) {
						// A gridItem absent from the import memento is skipped, so only items
						// present in both places are overwritten.
						Memento settingMemento = componentMemento.getChild( "gridItem", settingTracker.getId());
						if ( settingMemento != null ) {
							settingMemento.putString("selectedIndex", settingTracker.getCurrentValue());
						}
					}});

				this.loadModel((RTOSConfiguration)configuration);
			}
			
			// On the allocatable path, the import tracker itself is deserialized onto the
			// configuration's allocatable.
			if ( settingGroupImportTrackerForAllocatable != null) {
				AbstractAllocatable allocatable = ((RTOSConfiguration)configuration).getAllocatable();

				IDeserializer deserializer = allocatable.getAdapter(IDeserializer.class);
				
				deserializer.deserialize(settingGroupImportTrackerForAllocatable, allocatable);
				
			}
		}
	}


	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> cls) {
		// ISettingGroupImportTracker is the only adapter offered; any other class gets null.
		if ( cls == ISettingGroupImportTracker.class) {
			if ( this.getAllocator().getType().equals("object") ||
					this.getAllocator().getType().equals("objectconfiguration")) {
				if ( settingGroupImportTrackerForAllocatable == null) {
					// The field stays null here, so a later call after setExistingConfiguration
					// can still build the tracker.
					if ( this.existingConfiguration == null)
						return null;
					AbstractAllocatable currentAllocatable = this.existingConfiguration.getAllocatable();

					// The existing configuration is serialized through the RTOS source and rebuilt
					// as a fresh allocatable. The file's "allocatable" child is then laid over it,
					// giving the existing structure with imported values to compare against the
					// current allocatable.
					Memento existingConfigurationMemento = freeRTOSSource.serialize(this.project, this.existingConfiguration);
					
					AbstractAllocatable impportAllocatable = this.allocator.createAllocatable(existingConfigurationMemento);

					IDeserializer deserializer = impportAllocatable.getAdapter(IDeserializer.class);
					
					Memento allocatableMemento = this.configurationMemento.getChild("allocatable");

					if (allocatableMemento != null)
						deserializer.deserialize(allocatableMemento, impportAllocatable);

					
					settingGroupImportTrackerForAllocatable = new SettingGroupImportTrackerForAllocatable(currentAllocatable, impportAllocatable);
				}
				return (T) settingGroupImportTrackerForAllocatable;
			}
			else {
				if ( settingGroupImportTracker == null) {
					ModuleInfo moduleInfo;
					Memento existingConfigurationMemento = new Memento("");
					// With no existing configuration, a new Memento and a fresh ModuleInfo are
					// passed instead of serialized state.
					if ( this.existingConfiguration != null) {
						existingConfigurationMemento = freeRTOSSource.serialize(this.project, this.existingConfiguration);
						moduleInfo = this.existingConfiguration.getModuleInfo();
					}
					else {
						moduleInfo = new ModuleInfo();
					}
					settingGroupImportTracker = new SettingGroupImportTracker(moduleInfo, this, existingConfigurationMemento);
				}

				return (T) settingGroupImportTracker;
			}
		}
		return null;
	}


	public String getMementoVersion() {
		// The version is read from this tracker's configuration memento, not from the existing
		// configuration.
		return ConfigurationMementoUtility.getComponentVersion(this.configurationMemento);
	}


	public RTOSSource getRtosSource() {
		return this.freeRTOSSource;
		
	}
	
	@Override
	public String getComponent() {
		// When an existing configuration with a component is set, its id wins over the one
		// recorded in the memento.
		if ( this.existingConfiguration != null && this.existingConfiguration.getRtosComponent() != null)
			return this.existingConfiguration.getRtosComponent().getId();

		return super.getComponent();
	}
}
