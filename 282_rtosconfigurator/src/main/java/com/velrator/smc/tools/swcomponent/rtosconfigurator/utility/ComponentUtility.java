/*
 * Registers, looks up and removes RTOS components in the shared IComponentService, and reads RTOS
 * and FIT components back from a project's configurations. Components come from four places: RTOS
 * model files in the project's RTOS setting folder, the RTOS models held by ModelUtility, the
 * "component" extension point, and the RTOS model of an imported project. Each change to the
 * service is wrapped in a ServiceWriter and each lookup in a ServiceReader, and both are started
 * with run(). Ids follow fixed schemes that other methods rebuild to find a component later:
 * static FreeRTOS ids are the raw id, then the lower-case RTOS type name, then the version, and
 * import-project ids end with the project name in square brackets.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LibraryComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;

public class ComponentUtility {

	/**
	 * Method may be used to check the availability of component peripheral data for backup project
	 * @return true if peripheral .mdf and .xml files are available
	 */
	public static boolean isProjectBackupComponent(ISMCProject projectContext, RTOSComponent component) {
		// The folder comes from the project's RTOS setting path; File.listFiles returns null when
		// it is missing or unreadable, so the null check below covers that case.
		File settingFolder = new File(FileUtility.getRtosProjectSettingPath(projectContext).toString());
		File[] files = settingFolder.listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				// A file matches only when its base name equals the component name ignoring case
				// and it ends in ".xml" or ".mdf"; the suffix test is case-sensitive, so
				// "Name.XML" is not matched.
				if (!file.isFile())
					return false;
				if ((file.getName().endsWith(".xml") || file.getName().endsWith(".mdf"))
						&& FilenameUtils.removeExtension(file.getName())
								.equalsIgnoreCase(component.getComponentName())) {
					return true;
				}
				return false;
			}
		});

		/*
		 * Component contains 2 files such as .mdf and .xml
		 */
		if (files != null && files.length == 2) {
			// Counting two files is not enough: on a case-sensitive file system "Kernel.xml" and
			// "kernel.xml" are both matched, giving two files with no .mdf, so each kind must be
			// seen once.
			boolean isMdfExists = false;
			boolean isXmlExists = false;
			for (File file : files) {
				if (file.getName().endsWith(".mdf")) {
					isMdfExists = true;
				}
				if (file.getName().endsWith(".xml")) {
					isXmlExists = true;
				}
			}
			if (isMdfExists == true && isXmlExists == true) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	
   /** 
    * Re-registers the Azure RTOS components whose model files are found in the project's
    * RTOS setting folder, unless they are already registered.
    */
	
	public static void loadComponentFromBackup(ISMCProject projectContext) {
		File settingFolder = new File(FileUtility.getRtosProjectSettingPath(projectContext).toString());
 
		 // parseRTOSModel walks the folder listing with no null check, so a missing folder has to
		 // stop here before it is called.
		 if(!settingFolder.exists()) return;
		 
		final ServiceWriter<IComponentService> parserComponent = new ServiceWriter<IComponentService>(
		IComponentService.class) {
			@Override
			protected void operation(IComponentService service) {
				   for (RTOS data : parseRTOSModel(settingFolder)) {
						
						// Only models whose package application contains "azure", in any case, are
						// registered; models with a null application are skipped.
						if(data.getPackage().getApplication()!=null && data.getPackage().getApplication().toLowerCase().contains("azure"))	{   
							RTOSComponent component = new RTOSComponent(data);
							// loadComponent is called only when no component with this id exists
							// yet, so running the restore twice does not register a component
							// twice.
							if(service.getComponent(component.getId())==null)
								service.loadComponent(component);
							}
						}
			}
		};
		parserComponent.run();
	}
	
    
	/** 
    * Removes the dynamically created RTOS components from the component service
    */
	public static void unloadDynamicRTOSComponents() {
		
		final ServiceWriter<IComponentService> unloadComponent = new ServiceWriter<IComponentService>(
		IComponentService.class) {
			@Override
    		protected void operation(IComponentService service) {
				// A component is removed when it carries RTOS info, carries a library component,
				// or wraps a static extension component, which covers the kinds built from a
				// model, a library entry or an extension element in this class.
				for (IComponent component : service.getComponents()) {
					if (component instanceof RTOSComponent) {
						RTOSComponent rtosComponent = (RTOSComponent) component;
              
						if (rtosComponent.getRTOSInfo() != null ||
								rtosComponent.getLibComponent() != null ||
								rtosComponent.isStaticComponentWrapped())
							service.removeComponent(rtosComponent);
						}
					}
				}
			};
		unloadComponent.run();
	}
	
	
    
   /** 
    * Adds the RTOS components built from the RTOS models to the component service
    */
	public static void loadComponentsFromRTOSModel() {
		
         // The model collections are read before the writer is created, so operation only turns
         // models into components and adds them.
         final Collection<RTOS> kernels = ModelUtility.getAzureKernel();
         final Collection<RTOS> libraries = ModelUtility.getAzureLibraries();
         final Collection<RTOS> applications = ModelUtility.getAzureApplication();
         final Collection<RTOS> mainLTSRtoses = ModelUtility.getFreeRTOSLTS();
         final Collection<RTOS> freertosKernels = ModelUtility.getRTOSList(RTOSType.FREERTOS.toString());
         
         final Map<String, Collection<RTOS>> newRTOSLTSes = ModelUtility.getFreeRTOSLTSGroupByPackage();
		
		 final ServiceWriter<IComponentService> parserComponent = new ServiceWriter<IComponentService>(
						IComponentService.class) {
					@Override
					protected void operation(IComponentService service) {
						
						   // Kernels, libraries and applications use addComponent with the id each
						   // RTOSComponent builds for itself, and, unlike the backup and import
						   // paths, nothing checks for an id already in the service.
						   for (RTOS kernel : kernels) {
								RTOSComponent component = new RTOSComponent(kernel);
								service.addComponent(component);
							}	
						
						   for (RTOS lib : libraries) {
								RTOSComponent component = new RTOSComponent(lib);
								service.addComponent(component);;
							}
						   
						   for(RTOS app : applications){
								RTOSComponent component = new RTOSComponent(app);
								service.addComponent(component);
							}
						   
						   for (Map.Entry<String, Collection<RTOS>> entry : newRTOSLTSes.entrySet()) {
							   // check previous version
							   if(entry.getValue().isEmpty()) {
								   RTOS oldRTOS = ModelUtility.getFreeRTOSLTS(entry.getKey());
								   // The loop is skipped when the fallback model has no package or
								   // no library component list.
								   if(oldRTOS.getPackage()!=null && oldRTOS.getPackage().getLibComponents()!=null)
								   for(LibraryComponent libComponent : oldRTOS.getPackage().getLibComponents()){
										RTOSComponent component = new RTOSComponent(libComponent);
										// The id is the library name followed by the version, so a
										// library "L" at version "V" gets the id "LV".
										component.setId(libComponent.getName() + oldRTOS.getVersion());
										component.setVersion(oldRTOS.getVersion());
										service.addComponent(component);
									}
								   
							   } else {
								   for(RTOS rtos: entry.getValue()){
										RTOSComponent component = new RTOSComponent(rtos);
										// id made unique by the package name and the group key
										String id = rtos.getPackage().getName()+entry.getKey();
										component.setId(id);
										service.addComponent(component);
								   }
							   }
						   }
						   
						   // Each LTS model and each plain FreeRTOS model gets a static kernel and
						   // a static object component for its version;
						   // registerStaticFreeRTOSObjectComponentFromModel starts its own
						   // ServiceWriter from inside this operation.
						   for(RTOS rtos : mainLTSRtoses) {
							   registerStaticFreeRTOSObjectComponentFromModel("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel", RTOSType.FREERTOSLTS, rtos.getVersion());
							   registerStaticFreeRTOSObjectComponentFromModel("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object", RTOSType.FREERTOSLTS, rtos.getVersion());
						   }
						
						   for(RTOS rtos : freertosKernels) {
							   registerStaticFreeRTOSObjectComponentFromModel("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel", RTOSType.FREERTOS, rtos.getVersion());
							   registerStaticFreeRTOSObjectComponentFromModel("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object", RTOSType.FREERTOS, rtos.getVersion());
						   } 
					}
				};
				parserComponent.run();
	}
	
	/*
	 * Method used to parse smc rtos model files content to RTOS class
	 */
	private static Collection<RTOS> parseRTOSModel(File location) {
		// Any .xml file in the folder is read as an RTOS model; files whose model has no package,
		// name or version are dropped instead of failing the whole load.
		Collection<RTOS> models = new LinkedList<RTOS>();

		for (File file : location.listFiles()) {
			if (file.isFile() && file.getName().endsWith(".xml")) {

				// The RTOS is built from the file alone, with null as its first argument.
				RTOS rtos = new RTOS(null, file);
				
				/*
				 * validate package object, its name and version field
				 */
				if (rtos.getPackage() == null || rtos.getName() == null || rtos.getVersion() == null)
					continue;

				models.add(rtos);
			}
		}
		return models;
	}
    
   /** 
    * @return the RTOS components configured in the project
    */
	public static List<IComponent> getSelectedRTOSComponents(ISMCProject projectContext) {
		List<IComponent> components = new ArrayList<IComponent>();
		IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
		IComponentServiceEntry componentEntry = componentService
				.getServiceEntry(projectContext);

		// Only RTOSConfiguration entries count, and a component shared by several configurations
		// is added once, as checked with List.contains.
		for (IConfiguration configuration : componentEntry.getConfigurations()) {
		    if(configuration instanceof RTOSConfiguration){
			    RTOSConfiguration rtosConfiguration = (RTOSConfiguration)configuration;
			    // The instanceof test also drops configurations whose RTOS component is null.
			    if(!components.contains(rtosConfiguration.getRtosComponent()) && rtosConfiguration.getRtosComponent() instanceof RTOSComponent){
                    components.add(rtosConfiguration.getRtosComponent());
			    }
		    }
		}
		
		return components;
	}
	
	/**
	 * @param projectContext
	 * @return Return only RTOS component
	 */
	/* Returns the RTOS supported components */
	public static List<IComponent> getSupportedRTOSComponents(ISMCProject projectContext) {
		IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
		List<IComponent> rtosComponent = new ArrayList<IComponent>();
		for (IComponent component : componentService.getComponents()) {
			// A component belongs to the RTOS configurator when its source equals the
			// configurator's source id ignoring case; it is kept only if it also reports support
			// for the project.
			if ("com.velrator.smc.tools.swcomponent.rtosconfigurator.source".equalsIgnoreCase(component.getSource())) {
				if (component.isSupport(projectContext) && !rtosComponent.contains(component)) {
					rtosComponent.add(component);
				}
			}
		}
		return rtosComponent;
	}
	
	/**
	 * @param componentId
	 * @return the RTOS component with the given id, or null
	 */
	public static RTOSComponent getRtosComponentById(final String componentId) {
		ServiceReader<IComponentService, IComponent> getComponent = new ServiceReader<IComponentService, IComponent>(
				IComponentService.class) {
			@Override
			protected IComponent operation(IComponentService service) {
				return service.getComponent(componentId);
			}
		};
		IComponent component = getComponent.run();
		// Returns null both when no component has the id and when the component found is not an
		// RTOSComponent.
		return component instanceof RTOSComponent ? (RTOSComponent)component : null;
	}
	
	/**
	 * @param projectContext
	 * @return Returns all Fit components in current project
	 */
	public static List<FitComponent> getFitComponents(ISMCProject projectContext) {
		List<FitComponent> components = new ArrayList<FitComponent>();
		IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
		IComponentServiceEntry componentEntry = componentService
				.getServiceEntry(projectContext);
		
		for (IConfiguration config : componentEntry.getConfigurations()) {
			if(config instanceof FitConfiguration){
				FitConfiguration fitConfiguration = (FitConfiguration)config;
				if(!components.contains(fitConfiguration.getFitComponent()) && fitConfiguration.getFitComponent() instanceof FitComponent){
					components.add(fitConfiguration.getFitComponent());
				}
			}
		}
		return components;
	}

	/**
	 * @param String rawComponentId, String pkgVersion, RTOSType rtosType
	 * @return 
	 * This method return component based on rawComponentId
	 */
	public static RTOSComponent getStaticFreeRTOSObjectKernelComponent(final String rawComponentId,
			final String pkgVersion, final RTOSType rtosType) {
		ServiceReader<IComponentService, RTOSComponent> getComponent = new ServiceReader<IComponentService, RTOSComponent>(
				IComponentService.class) {
			@Override
			protected RTOSComponent operation(IComponentService service) {
				// Ids other than the FreeRTOS kernel and object raw ids, and RTOS types other than
				// the three FreeRTOS kinds, are looked up unchanged.
				String componentId = rawComponentId;
				if (RTOSType.FREERTOS.equals(rtosType) ||
						RTOSType.FREERTOSLTS.equals(rtosType) ||
						RTOSType.AMAZONFREERTOS.equals(rtosType)) {
					if ("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel".equalsIgnoreCase(rawComponentId) ||
						"com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object".equalsIgnoreCase(rawComponentId)) {
					// Rebuilds the id in the same form that
					// registerStaticFreeRTOSObjectComponentFromModel and
					// registerStaticImportProjectComponent create: the raw id, the lower-case type
					// name, then the version.
					componentId = rawComponentId +  rtosType.toString().toLowerCase() + pkgVersion;
					}
				}
				// Returns null when nothing has the id; a component that is not an RTOSComponent
				// would fail the cast.
				return (RTOSComponent) service.getComponent(componentId);
			}
		};

		RTOSComponent component = getComponent.run();
		return component;
	}

	/**
	 * @param config RTOS configuration
	 * @return 
	 * This method return the raw component id of the configured FreeRTOS component
	 */
	public static String getDynamicFreeRTOSLTSComponent(RTOSConfiguration config) {
		RTOSComponent component = config.getRtosComponent();
		// Import-project components end with the project name in brackets, so for project "Demo"
		// the pattern is "[Demo]".
		String projectPattern = String.format("[%s]", config.getProject().getName());
		// if same import project id, return the same
		if (RTOSType.FREERTOSLTS.equals(config.getRtosType()) && component.getId().contains(projectPattern)) {
			return component.getId().replace(projectPattern, "");
		}else if(("FreeRTOS_Object".equals(component.getDisplay())
				|| component.getId().contains("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object"))
				&& component.isStaticComponentWrapped()) {
			// return FREERTOS_OBJECT for generic object
			return "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object";
		} else if(component.getId().contains("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel") && component.isStaticComponentWrapped()) {
			// return FREERTOS_KERNEL for generic kernel
			return "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel"; 
		} else
			return "";		
	}	
	
	/**
	 * @param rawComponentId
	 * @param rtosType
	 * @param rtosVersion 
	 * This method add component into service
	 */
	public static void registerStaticFreeRTOSObjectComponentFromModel(final String rawComponentId,
			final RTOSType rtosType, final String rtosVersion) {
		// Only the kernel and object raw ids, for the FREERTOS and FREERTOSLTS types, register
		// anything; every other call returns without a change.
		if (("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel".equalsIgnoreCase(rawComponentId)
				|| "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object".equalsIgnoreCase(rawComponentId))
				&& (RTOSType.FREERTOS.equals(rtosType) || RTOSType.FREERTOSLTS.equals(rtosType))) {
			// With version "V" the id is the raw id, then the type name in lower case, then "V",
			// so each type and version pair gets its own component from the same extension
			// element.
			final String componentId = rawComponentId + rtosType.toString().toLowerCase() + rtosVersion;
			final ServiceWriter<IComponentService> parserComponent = new ServiceWriter<IComponentService>(
					IComponentService.class) {
				@Override
				protected void operation(IComponentService service) {
					IExtension[] extensions = Platform.getExtensionRegistry()
							.getExtensionPoint("com.velrator.smc.tools.swcomponent.rtosconfigurator", "component") //$NON-NLS-1$ //$NON-NLS-2$
							.getExtensions();
					for (IExtension extension : extensions) {
						for (IConfigurationElement element : extension.getConfigurationElements()) {
							// The element id must equal the raw id exactly, while the guard above
							// ignores case, so a raw id that differs only in case finds no element
							// and registers nothing.
							if (element.getAttribute("id").equals(rawComponentId)) {
								// check if (kernel, rtosType or rtosVersion)
								// added
								// or not.if not found -> add
								if (service.getComponent(componentId) == null) {
									// The component is built from the extension element under the
									// composite id, with true as its third argument, and then
									// given the model version.
									RTOSComponent component = new RTOSComponent(element, componentId, true);
									component.setVersion(rtosVersion);
									service.loadComponent(component);
								}
							}
						}
					}

				}
			};
			parserComponent.run();
		}
	}
	
	/**
	 * @param componentMementoId
	 * This method add when import project add component into service
	 */
	public static void registerStaticImportProjectComponent(ISMCProject projectContext, final String componentMementoId) {
		// Get the selected project RTOS 
		final RTOSVersionInfo info = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(projectContext);
		// both freer_rtos kernel and object must have rtostype
		if (info != null) {
			// The RTOS name must equal one of the three FreeRTOS type names ignoring case, so
			// lower-casing it below gives the same text as the type's name in lower case and the
			// id matches what getStaticFreeRTOSObjectKernelComponent rebuilds.
			if (("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel".equalsIgnoreCase(componentMementoId)
					|| "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object".equalsIgnoreCase(componentMementoId))
					&& (RTOSType.FREERTOS.toString().equalsIgnoreCase(info.getRtosName())
							|| RTOSType.FREERTOSLTS.toString().equalsIgnoreCase(info.getRtosName())
							|| RTOSType.AMAZONFREERTOS.toString().equalsIgnoreCase(info.getRtosName()))) {
				// The version comes from the project's RTOS version info rather than from a model,
				// as the imported project supplies it.
				final String componentId = componentMementoId + info.getRtosName().toLowerCase() + info.getRtosVersion();
				final ServiceWriter<IComponentService> parserComponent = new ServiceWriter<IComponentService>(
						IComponentService.class) {
					@Override
					protected void operation(IComponentService service) {
						IExtension[] extensions = Platform.getExtensionRegistry()
								.getExtensionPoint("com.velrator.smc.tools.swcomponent.rtosconfigurator", "component") //$NON-NLS-1$ //$NON-NLS-2$
								.getExtensions();
						for (IExtension extension : extensions) {
							for (IConfigurationElement element : extension.getConfigurationElements()) {
								if (element.getAttribute("id").equals(componentMementoId)) {
									// check if (kernel, rtosType or rtosVersion)
									// added or not.if not found -> add
									if (service.getComponent(componentId) == null) {
										RTOSComponent component = new RTOSComponent(element, componentId, true);
										component.setVersion(info.getRtosVersion());
										service.loadComponent(component);
									}
								}
							}
						}

					}
				};
				parserComponent.run();
			}
		}
	}	
	/**
	 * @param projectContext
	 * This method removes the static object component of an imported Amazon FreeRTOS project from service
	 */
	public static void unregisterStaticImportProjectComponent(ISMCProject projectContext) {
		// Get the selected project RTOS 
		final RTOSVersionInfo info = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(projectContext);
		final Collection<String> componentIdList = new ArrayList<String>();
		if (info != null) {
			// Only an Amazon FreeRTOS project produces an id here; for any other RTOS, or missing
			// version info, the list stays empty and no writer runs.
			if (RTOSType.AMAZONFREERTOS.toString().equalsIgnoreCase(info.getRtosName())) {
				// Uses the same object id form as registerStaticImportProjectComponent, so the
				// component it registered for this project is the one removed.
				String folderName = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object" + info.getRtosName().toLowerCase() + info.getRtosVersion();
				componentIdList.add(folderName);
			}
		}
		if (!componentIdList.isEmpty()) {
			final ServiceWriter<IComponentService> unloadComponent = new ServiceWriter<IComponentService>(
			IComponentService.class) {
				@Override
				protected void operation(IComponentService service) {
					for (IComponent component : service.getComponents()) {
						if (component instanceof RTOSComponent) {
							RTOSComponent rtosComponent = (RTOSComponent) component;
	              
							// Both the id and the static-wrapped flag must match, so a component
							// that happens to share the id but was built another way stays
							// registered.
							if (componentIdList.contains(rtosComponent.getId()) &&
									rtosComponent.isStaticComponentWrapped())
								service.removeComponent(rtosComponent);
								}
							}
				};
			};
			unloadComponent.run();
		}
	}	
	/**
	 * @param componentMementoId
	 * Added freertos lts component dynamically
	 */
	public static RTOSComponent loadFreeRTOSLTSImportProjectComponent(ISMCProject projectContext, final String componentMementoId) {
		// Get the selected project RTOS 
		final RTOSVersionInfo info = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(projectContext);
		// Only projects whose RTOS resolves to the FREERTOSLTS type continue; null version info
		// also returns null here.
		if (info == null || !RTOSType.FREERTOSLTS.equals(RTOSType.getType(info.getRtosName()))) {
			return null;
		}
		// load component, register component and generate configuration
		IPath awsRoot = FileUtility.getAWSRootForImportProject(projectContext);
		IPath rtosLocation = RTOSPathUtility.getRTOSDownloadedDirectory();
		// rename folder when linux to be able to parse rtos model
		if (Platform.getOS().equals(Platform.OS_LINUX)) {
			// On Linux the configuration folder is renamed before the existence check below and
			// before the model is loaded, so the model can be parsed there.
			FileUtility.renameConfigurationFolder(awsRoot);
		}
		// aws root is available and not same as download location 
		if (!awsRoot.isEmpty() && !awsRoot.equals(rtosLocation)
				// contain configuration folder	
				&& awsRoot.append("configuration").toFile().exists() &&
				// not contain object component	
				!"com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object".equalsIgnoreCase(componentMementoId)) {
			// create rtos for import project	
			RTOSManager.loadImportRtos(awsRoot, projectContext.getName());
			// add rtos component	
			registerRTOSImportProjectComponent(projectContext);
			String projectPattern = String.format("[%s]", projectContext.getName());
			// The memento id gets the same "[name]" suffix the registration adds, so it must
			// already hold the library or package name plus version: "LV" becomes "LV[Demo]".
			String componentId = componentMementoId + projectPattern;
			return loadRTOSComponent(componentId);
		}
		return null;
	}

	/**
	 * @param projectContext
	 * This method add when import project add component into service
	 */
	public static void registerRTOSImportProjectComponent(ISMCProject projectContext) {
		// Get the selected project RTOS 
		final RTOSVersionInfo info = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(projectContext);
		
		// The version info is used without a null check, so callers must make sure the project has
		// one, as loadFreeRTOSLTSImportProjectComponent does first.
		if(RTOSType.FREERTOSLTS.equals(RTOSType.getType(info.getRtosName()))) {
			// Module models are read once before the writer; the main import model is read inside
			// the operation.
			final Collection<RTOS> importComponentRtoses = ModelUtility.getFreeRTOSLTSModuleFromImportModel(projectContext.getName());
			final ServiceWriter<IComponentService> parserComponent = new ServiceWriter<IComponentService>(
					IComponentService.class) {
				@Override
				protected void operation(IComponentService service) {
					RTOS mainRtos = ModelUtility.getFreeRTOSLTSFromImportModel(projectContext.getName());
					// Nothing is registered when the main import model, its package or its library
					// components are missing or empty.
					if (mainRtos == null || mainRtos.getPackage() == null || 
							mainRtos.getPackage().getLibComponents().isEmpty())
						return;
					// With no module models each library component of the main model is
					// registered; otherwise each module model is registered and the library list
					// is not used.
					if (importComponentRtoses.isEmpty()) {
						for (LibraryComponent libComponent : mainRtos.getPackage().getLibComponents()) {
							String projectPattern = String.format("[%s]", projectContext.getName());
							// For library "L", version "V" and project "Demo" the id is
							// "LV[Demo]", matching the id built in
							// loadFreeRTOSLTSImportProjectComponent.
							String id = libComponent.getName() +mainRtos.getVersion() + projectPattern;
							// if component not added yet then add
							if(service.getComponent(id)==null) {
								RTOSComponent component = new RTOSComponent(libComponent);
								component.setId(id);
								component.setVersion(mainRtos.getVersion());
								service.loadComponent(component);
							}
						}
					} 
					else {
						importComponentRtoses.forEach(e -> {
							String projectPattern = String.format("[%s]", projectContext.getName());
							// Module ids use the module's package name with the main model's
							// version, and this branch sets no version on the component.
							String id = e.getPackage().getName() + mainRtos.getVersion() + projectPattern;
							// if component not added yet then add
							if(service.getComponent(id)==null) {
								RTOSComponent component = new RTOSComponent(e);
								component.setId(id);
								service.loadComponent(component);
							}
						});
					}
				}
			};
			parserComponent.run();			
		}
	}	

	public static RTOSComponent loadRTOSComponent(final String componentId) {
		ServiceReader<IComponentService, RTOSComponent> getComponent = new ServiceReader<IComponentService, RTOSComponent>(
				IComponentService.class) {
			@Override
			protected RTOSComponent operation(IComponentService service) {
				// Returns null when nothing has the id; a component of another type would fail the
				// cast.
				return (RTOSComponent) service.getComponent(componentId);
			}
		};
		return getComponent.run();
	}	

	/**
	 * @param projectContext
	 * This method removes the components registered for the import project from service
	 */
	public static void unregisterRTOSImportProjectComponent(ISMCProject projectContext) {
			final ServiceWriter<IComponentService> unloadComponent = new ServiceWriter<IComponentService>(
			IComponentService.class) {
				@Override
				protected void operation(IComponentService service) {
					for (IComponent component : service.getComponents()) {
						if (component instanceof RTOSComponent) {
							RTOSComponent rtosComponent = (RTOSComponent) component;
							String projectPattern = String.format("[%s]", projectContext.getName());
							// Any RTOS component whose id contains "[name]" is removed, which
							// takes every component the import registration created for this
							// project.
							if(rtosComponent.getId().contains(projectPattern))
								service.removeComponent(rtosComponent);
						}
					}
				};
			};
			unloadComponent.run();
	}	

	/**
	 * @param displayName
	 * @return Return the latest fit version component based on displayName
	 */
	public static Map<String, String> getLatestFitComponent(final String displayName) {
		// The map holds at most one entry, the newest component's id mapped to its version, and is
		// empty when no component has the display name.
		HashMap<String, String> componentMap = new HashMap<String, String>();
		ServiceReader<IComponentService, IComponent> getComponent = new ServiceReader<IComponentService, IComponent>(
				IComponentService.class) {
			@Override
			protected IComponent operation(IComponentService service) {

				IComponent newComponent = null;
				for (IComponent component : service.getComponents()) {
					if (displayName.equals(component.getDisplay())) {
						if (newComponent == null) {
							newComponent = component;
						} else {
							// Versions are compared part by part as numbers, so "1.10" sorts above
							// "1.9". On equal versions the first component found is kept.
							if (RTOSManager.compareVersion(extractVersion(newComponent.getVersion()),
									extractVersion(component.getVersion())) < 0) {
								newComponent = component;
							}
						}
					}
				}
				return newComponent;
			}
		};
		IComponent fitComponent = getComponent.run();
		if (fitComponent != null) {
			componentMap.put(fitComponent.getId(), fitComponent.getVersion());
		}
		return componentMap;
	}

	/**
	 * @param compVersion
	 * @return Return the version number
	 */
	private static String extractVersion(String compVersion) {
		// Keeps the text after "Generic(v=" up to the closing parenthesis. For example,
		// "Generic(v=1.23)" gives "1.23".
		if (compVersion.startsWith("Generic(v=")) {
			// The prefix is 10 characters long; without a closing parenthesis the rest of the
			// string is kept, so "Generic(v=2.0" gives "2.0".
			compVersion = compVersion.substring(10, compVersion.indexOf(')') < 0 ? compVersion.length() : compVersion.indexOf(')'));
		}
		return compVersion;
	}
}
