/*
 * Implements a two-page wizard that moves a project's RTOS configurations to another RTOS version
 * and then updates the project files that depend on them. The constructor reads the saved RTOS
 * type and version and builds the version-selection and setting-overview pages. performFinish asks
 * for confirmation and, for non-LTS types, swaps the package setting files, loading the old and
 * new models before and after the swap. It then versions configurations by name, stores the
 * selected version and triggers code generation. When a content-generating event is handled, the
 * trash stamp sets trashPath, and either the LTS config gen files are replaced or the old package
 * resources are removed and the new ones added, using the oldModels, newModels and selectedVersion
 * fields set earlier by performFinish.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.wizard;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.event.SynContentGeneratingEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ComponentNotSupportedConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ConfigGenPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ExcludeBuildPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ImportDirectory;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ImportFile;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ExtensionUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.IRTOSSupportProcess;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.SettingSupportAttributeUtils;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.ui.utils.SmcSupport;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.FilenameUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * <code>ChangeVersionWizard</code> class provides wizard for change RTOS module
 * or FreeRTOS LTS version.
 * 
 */
public class ChangeVersionWizard extends Wizard implements EventHandler {

	/**
	 * Used both as the window title and as the title passed to each of the two pages.
	 */
	private static final String WIZARD_TITLE = Messages.changeVersionTitle;

	/**
	 * Supplies the version the user picked; performFinish reads it into selectedVersion.
	 */
	private VersionSelectionWizardPage versionSelectionWizardPage;

	/**
	 * Supplies the current, new and unsupported configurations that drive every file and model
	 * step below.
	 */
	private SettingOverviewWizardPage settingOverviewWizardPage;

	/**
	 * Taken from the configuration selected in the component tree when the wizard is built.
	 */
	private ISMCProject project;

	/**
	 * Derived from the saved RTOS name; UNKNOWN when the project has no saved version info, which
	 * makes handleEvent do nothing.
	 */
	private RTOSType rtosType;

	private ComponentPageService componentPageService;
	
	/**
	 * Models of the current configurations keyed by configuration name; filled in performFinish
	 * before their package files are deleted and read by removeResource.
	 */
	private Map<String, RTOS> oldModels;
	
	/**
	 * Models of the new configurations keyed by configuration name; filled in performFinish after
	 * their package files are copied and read by addResource.
	 */
	private Map<String, RTOS> newModels;
	
	/**
	 * Set on each generating event to the project path plus "trash" plus the event's trash stamp;
	 * removed files are backed up under it.
	 */
	private IPath trashPath;
	
	/**
	 * True only for a ComponentNotSupportedConfiguration selection in a FreeRTOS LTS project; then
	 * handleEvent skips the gen file update and CDT notification.
	 */
	private boolean isChangedLTSImportVersion = false;
	
	/**
	 * Empty until performFinish copies it from the version page; updateMDFConfigGenFiles and
	 * handleEvent use it to look up the LTS models of the target version.
	 */
	private String selectedVersion = "";
	
	/**
	 * Constructor of <code>ChangeVersionWizard</code> class.
	 * 
	 * @param componentPageService
	 *      an instance of <code>ComponentPageService</code> class
	 */
	public ChangeVersionWizard(ComponentPageService componentPageService) {
		// Lets the wizard container show a progress monitor while pages run long operations.
		this.setNeedsProgressMonitor(true);
		this.setWindowTitle(WIZARD_TITLE);
		this.componentPageService = componentPageService;

		// Only the first selected tree element is used; the selection must be non-empty and start
		// with an IConfiguration, or next() or the cast throws.
		IStructuredSelection selection = (IStructuredSelection) componentPageService
				.getComponetPageTreeViewer().getSelection();
		IConfiguration selectedIConfiguration = (IConfiguration) selection
				.iterator().next();

		project = selectedIConfiguration.getProject();
		// Get RTOS version basing on saved data.
		RTOSVersionInfo rtosInfo = RTOSConfigDataUtility
				.getRTOSVersionBasedOnRTOSId(project);
		// No saved version info yields UNKNOWN here and an empty current version string for both
		// pages.
		rtosType = rtosInfo != null ? RTOSType
				.getType(rtosInfo.getRtosName())
				: RTOSType.UNKNOWN;

		// Only an unsupported component inside a FreeRTOS LTS project counts as changing the LTS
		// import version; both pages receive this flag.
		isChangedLTSImportVersion = selectedIConfiguration instanceof ComponentNotSupportedConfiguration && RTOSType.FREERTOSLTS.equals(rtosType); 
		// create Version Selection page.
		versionSelectionWizardPage = new VersionSelectionWizardPage(
				WIZARD_TITLE, rtosType, rtosInfo != null ? rtosInfo
						.getRtosVersion() : "",project, isChangedLTSImportVersion);

		// The overview page starts from every RTOS configuration of the project, not just the
		// selected one.
		Collection<IConfiguration> currentConfigurations = RTOSConfigDataUtility
		        .getAllRtosConfigurations(project);
		// create Configuration Overview page.
		settingOverviewWizardPage = new SettingOverviewWizardPage(
				WIZARD_TITLE, rtosType.toString(),
				rtosInfo != null ? rtosInfo.getRtosVersion() : "", currentConfigurations, isChangedLTSImportVersion);
	}

	@Override
	public void handleEvent(Event event) {
		// Any other event type is ignored, as is a generating event arriving before the overview
		// page exists.
		if(event instanceof SynContentGeneratingEvent) {
			if(settingOverviewWizardPage != null) {
				IGenerationSetting generationSetting = 
						(IGenerationSetting) event.getProperty("GenerationSetting"); //$NON-NLS-1$
				// For a trash stamp S the result is <project path>/trash/S; it must be set before
				// the removal steps below, which back up into it.
				trashPath = project.getPath().append("trash"); //$NON-NLS-1$
				trashPath = trashPath.append(generationSetting.getTrashStamp());	
				//Update the config gen files in the target project
				if(RTOSType.FREERTOSLTS.equals(rtosType) && !isChangedLTSImportVersion) {
					updateMDFConfigGenFiles();
					Map<String, Object> inputMap = new HashMap<String, Object>();
					RTOS ltsRtos = ModelUtility.getFreeRTOSLTS(selectedVersion);
					// The model is passed under this key so each CDT support can pick it out of
					// the input map.
					inputMap.put("LinkedSymbolCmd", ltsRtos);//$NON-NLS-1$					
					for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
						cdtSupport.postPreferenceUpdate(project,inputMap);
					}
				} else if(RTOSType.AZURE.equals(rtosType) || RTOSType.FREERTOS.equals(rtosType)) {
					removeResource(project, getRTOSConfigurations(settingOverviewWizardPage.getCurrentConfigurations()));
					addResource(project, getRTOSConfigurations(settingOverviewWizardPage.getNewConfigurations()));					
				} 
			}
		}
	}
	
	@Override
	public boolean performFinish() {
		// Nothing is changed unless the user answers Yes; returning false keeps the wizard open.
		if (continueChangeVersion()) {
			// Old models are loaded before their package files are deleted, because loadModels may
			// read the xml from the setting folder; new models are loaded only after the copy has
			// put their xml there.
			if(!RTOSType.FREERTOSLTS.equals(rtosType)) {
				oldModels = loadModels(project, getRTOSConfigurations(settingOverviewWizardPage.getCurrentConfigurations()));
				removePackageFiles(project, getRTOSConfigurations(settingOverviewWizardPage.getCurrentConfigurations()));
				copyPackageFiles(project, getRTOSConfigurations(settingOverviewWizardPage.getNewConfigurations()));		
				newModels = loadModels(project, getRTOSConfigurations(settingOverviewWizardPage.getNewConfigurations()));
			}
			
			// Create IConfiguration version map.
			Collection<IConfiguration> addedConfigurations = new ArrayList<>();
			Collection<IConfiguration> removedConfigurations = new ArrayList<>();
			addedConfigurations.addAll(settingOverviewWizardPage.getNewConfigurations());
			removedConfigurations.addAll(settingOverviewWizardPage.getCurrentConfigurations());
			
			// Pairs each current configuration with the new one of the same name; e.g. current
			// "task" and new "task" map old to new, while a new configuration whose name has no
			// current match stays out of the map.
			Map<IConfiguration, IConfiguration> versionConfigMap = new HashMap<>();
			for(IConfiguration addedConfig : addedConfigurations) {
				String name =  addedConfig.getName();
				for(IConfiguration removedConfig : removedConfigurations) {
					if(name.equals(removedConfig.getName())) {
						versionConfigMap.put(removedConfig, addedConfig);
						// Stops at the first current configuration with that name.
						break;
					}
				}			
			}
			
			// Version IConfigurations.
			IComponentServiceEntry iComponentServiceEntry = componentPageService.getComponentServiceEntry();
			iComponentServiceEntry.versionConfigurations(versionConfigMap);
			
			// Remove UnSupported Configurations
			iComponentServiceEntry.removeConfigurations(settingOverviewWizardPage.getUnSupportedConfigurations());
			componentPageService.getComponentServiceEntry().getOrganization().referesh();
			componentPageService.refreshComponentPage(addedConfigurations);
			componentPageService.getComponentPage().setDirty(true);
			// Read before code generation is triggered, so the version is already in place for
			// updateMDFConfigGenFiles and the LTS lookup in handleEvent.
			selectedVersion = versionSelectionWizardPage.getSelectedVersion();
			// Set Project Property
			RTOSConfigDataUtility.setRTOSVersion(project,selectedVersion);
			// Backups to trash are skipped only while this generation runs; the finally block
			// resets the flag even when generation throws.
			FileUtility.setSkipBackupToTrashFlag(true);
			try {
				// Generation is run for the active editor of the active workbench page; any
				// failure is logged and the wizard still finishes.
				IWorkbenchPage page = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage();
				// callback the code generation service.

				SmcSupport.codeGeneration(page.getActiveEditor());
			} catch (Exception e) {
				RTOSConfiguratorPlugin.logException(e);
			} finally {
				FileUtility.setSkipBackupToTrashFlag(false);
			}

			componentPageService.refreshScrollerBar();
			// Expanding is deferred to a later UI cycle so it runs after the tree refresh queued
			// above.
			Display.getCurrent().asyncExec(new Runnable() {
				@Override
				public void run() {
					componentPageService.getComponetPageTreeViewer()
							.expandAll();
				}
			});
			
			// Returning true closes the wizard.
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void addPages() {
		// Pages are shown in insertion order: version choice first, then the overview built from
		// it.
		this.addPage(versionSelectionWizardPage);
		this.addPage(settingOverviewWizardPage);
	}

	@Override
	public boolean canFinish() {
		// With no current page the wizard cannot finish.
		if (this.getContainer().getCurrentPage() == null) {
			return false;
		}

		// Finish is enabled only on the overview page, so a version must have been chosen and
		// reviewed first.
		return this.getContainer().getCurrentPage()
				.equals(settingOverviewWizardPage);
	}
	
	/**
	 * Display dialog to continue change version.
	 */	
	private boolean continueChangeVersion() {
		// Yes is button index 0 and is also the default button.
		String[] buttons = { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL };
		MessageDialog questionDialog = new MessageDialog(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					Messages.changeVersionTitle, null, Messages.changeVersionConfirm,
					MessageDialog.CONFIRM, buttons, 0);
		// open() returns the index of the pressed button; anything other than Yes, including
		// closing the dialog, counts as No.
		int res = questionDialog.open();
		if (res == 0) {
			return true;
		}		
		return false;	
	}
	
	/**
	 * remove source package files.
	 * 
	 * @param project an instance of <code>ISMCProject</code> class
	 * @param removedConfigurations an instance of <code>Collection<RTOSConfiguration></code> class
	 */
	private void removePackageFiles(ISMCProject project,
			Collection<RTOSConfiguration> removedConfigurations) {
		// Removes, from the RTOS setting folder, every regular file sharing the configuration
		// file's base name.
		File settingFolder = FileUtility.getRtosProjectSettingPath(project).toFile();
		for(RTOSConfiguration rtosConfig : removedConfigurations) {
			String fileName = FilenameUtils.removeExtension(rtosConfig.getFileName());
			// Matching ignores case and extension: for configuration file "task.xml", files
			// "Task.xml" and "task.dat" both match, and subfolders never do.
			File[] files = settingFolder.listFiles((File file) -> {
				if (file.isFile()) {
					String name = FilenameUtils.removeExtension(file
							.getName());
					return name.equalsIgnoreCase(fileName);
				} else {
					return false;
				}
			});
			Arrays.stream(files)
			 	.forEach(FileUtility::deleteFile);
		}
	}	
	
	/**
	 * copy source package files.
	 * 
	 * @param project an instance of <code>ISMCProject</code> class
	 * @param addedConfigurations an instance of <code>Collection<RTOSConfiguration></code> class
	 */	
	private void copyPackageFiles(ISMCProject project,
			Collection<RTOSConfiguration> addedConfigurations) {
		// Every matching file is copied into the project's RTOS setting folder.
		IPath des = FileUtility.getRtosProjectSettingPath(project);
		for(RTOSConfiguration rtosConfig : addedConfigurations) {
			// Azure application settings have no package files of their own to copy.
			if(RTOSConfigDataUtility.isAzureApplicationSetting(rtosConfig)) {
				//The setting is for application, skip it
				continue;
			}			
			String fileName = FilenameUtils.removeExtension(rtosConfig.getFileName());
			// Source files come from the MDF location registered for this configuration's RTOS
			// type.
			IPath location = ModuleRegistry.getMDFLocation(
					rtosConfig.getRtosType(), rtosConfig);
			
			// Same base-name, case-insensitive match as in removePackageFiles, so the copied set
			// mirrors what removal would delete.
			File[] files = location.toFile().listFiles((File file) -> {
				if (file.isFile()) {
					String name = FilenameUtils.removeExtension(file
							.getName());
					return name.equalsIgnoreCase(fileName);
				} else {
					return false;
				}
			});
			Arrays.stream(files)
		 		.forEach(file -> {
		 			IPath src = new Path(file.toString());
		 			FileUtility.copy(src, des);
		 		});
		}
	}
	
	/**
	 * Load RTOS models.
	 * 
	 * @param project an instance of <code>ISMCProject</code> class
	 * @param configurations an instance of <code>Collection<RTOSConfiguration></code> class
	 * 
	 * @return an instance of <code>Map<String, RTOS></code> class
	 */		
	private Map<String, RTOS> loadModels(ISMCProject project,
			Collection<RTOSConfiguration> configurations) {

		// Keyed by configuration name; configurations without a resolvable model are left out, and
		// removeResource and addResource then skip them.
		Map<String, RTOS> models = new HashMap<String, RTOS>();
		File settingFolder = FileUtility.getRtosProjectSettingPath(project).toFile();

		for (RTOSConfiguration rtosConfig : configurations) {
			// Ignore object and object configuration.
			String type = rtosConfig.getAllocatable().getAllocator().getType();
			if ("object".equals(type) || "objectconfiguration".equals(type)) { //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}

			RTOS rtos = null;
			// Prefer the model held by the component, then the registered model,
			// then the xml file in the setting folder.
			if (rtosConfig.getRtosComponent().getRTOSInfo() != null) {
				rtos = rtosConfig.getRtosComponent().getRTOSInfo();
			} else if (ModelUtility.getRTOS(rtosConfig.getRtosType().toString(),rtosConfig.getRtosVersion()) != null) {
                rtos = ModelUtility.getRTOS(rtosConfig.getRtosType().toString(),rtosConfig.getRtosVersion());
            }
		    else {
		            String fileName = FilenameUtils.removeExtension(rtosConfig
		                .getFileName());
		            
		            // Only an xml file whose base name equals the configuration file's base name,
		            // ignoring case, is accepted.
		            File[] files = settingFolder.listFiles((File file) -> {
		                if (file.isFile()) {
		                    String name = FilenameUtils.removeExtension(file
		                            .getName());
		                    String extension = FilenameUtils.getExtension(file
		                            .getName());
		                    if (name.equalsIgnoreCase(fileName)
		                            && extension.equalsIgnoreCase("xml")) {
		                        return true;
		                    }
		                    return false;
		                } else {
		                    return false;
		                }
		            });
		            // When several files match, the first one listFiles returns is used; if none
		            // match, no model is stored.
		            if (files.length > 0) {
		                rtos = new RTOS(null, files[0]);				
		            }
		    }
			if (rtos != null) {
				models.put(rtosConfig.getName(), rtos);
			}
		}

		return models;
	}
	
	/**
	 * Remove resources.
	 * 
	 * @param project an instance of <code>ISMCProject</code> class
	 * @param removedConfigurations an instance of <code>Collection<RTOSConfiguration></code> class
	 */		
	private void removeResource(ISMCProject project,
			Collection<RTOSConfiguration> removedConfigurations) {
		for (RTOSConfiguration rtosConfig : removedConfigurations) {
			// Uses the model captured before the old package files were deleted.
			RTOS rtos = oldModels.get(rtosConfig.getName());
			if (rtos == null) {
				continue;
			}

			Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils.createAttributeMap(project, rtos);

			// The trash path is passed to the removal action only when the trash count is
			// non-zero, otherwise null.
			if(FileUtility.getTrashCount() != 0) {
				// Remove source package files.
				RTOSConfigDataUtility.removeSourceAction(project, rtos.getPackage(), settingSupportAttribute, trashPath,  
													RTOSConfigDataUtility.isKernelCSPlusProject(project)); 
			} else {
				// Remove source package files.
				RTOSConfigDataUtility.removeSourceAction(project, rtos.getPackage(), settingSupportAttribute, null,  
						RTOSConfigDataUtility.isKernelCSPlusProject(project));
			}
			// Update project setting for GCC.
			for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
				// false asks each CDT support to drop the package's settings; addResource passes
				// true to add them.
				cdtSupport.updateProjectSetting(project, rtos.getPackage(), settingSupportAttribute, false);
			}			
			// Exclude file for e2s and CS plus
			if (RTOSConfigDataUtility.isKernelCSPlusProject(project)) {
				// For CS+ kernel projects each exclude path gets the RTOS segment inserted and
				// ".txt" appended, matching the file excludeFileForCS created, then is backed up,
				// logged and deleted.
				Collection<String> excludePaths = getExcludePaths(project, rtos);
				for (String excludePath : excludePaths) {
					excludePath = RTOSConfigDataUtility.insertRtosSegmentFosCSPlus(excludePath);					
					IPath path = project.getPath().append(excludePath + ".txt");
					FileUtility.backup(project, trashPath, path, null);
					FileUtility.logRemovedFile(path,project.getPath());
					FileUtility.deleteFile(path.toFile());
				}				
			}			
		}
	}
	
	/**
	 * Add resources.
	 * 
	 * @param project an instance of <code>ISMCProject</code> class
	 * @param addedConfigurations an instance of <code>Collection<RTOSConfiguration></code> class
	 */
	private void addResource(ISMCProject project,
			Collection<RTOSConfiguration> addedConfigurations) {
		for (RTOSConfiguration rtosConfig : addedConfigurations) {
			// Uses the model loaded after the new package files were copied.
			RTOS rtos = newModels.get(rtosConfig.getName());
			if (rtos == null) {
				continue;
			}
	
			// Attributes are built per model so filtering of the package data depends on both
			// project and RTOS.
			Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils
					.createAttributeMap(project, rtos);
	
			// Add source package files.
			RTOSConfigDataUtility.addSourceAction(project, rtos.getPackage(),
					settingSupportAttribute, RTOSConfigDataUtility.isKernelCSPlusProject(project));
			// Update project setting for GCC.
			for (IRTOSSupportProcess cdtSupport : ExtensionUtility
					.getCdtSupports()) {
				cdtSupport.updateProjectSetting(project, rtos.getPackage(),
						settingSupportAttribute, true);
			}
	
			// Exclude files for CS plus build
			if (RTOSConfigDataUtility.isKernelCSPlusProject(project)) {
				// Hides the package's excluded files from the CS+ build by renaming them.
				excludeFileForCS(project, rtos);
			}
		}
	}

	/**
	 * Exclude file for e2s and CS plus.
	 * 
	 * @param project an instance of <code>ISMCProject</code>
	 * @param rtos an instance of <code>RTOS</code>
	 */
	private void excludeFileForCS(ISMCProject project, RTOS rtos) {
		// Each excluded file is renamed to the same path plus ".txt"; e.g. path P becomes P.txt
		// under the project.
		Collection<String> excludePaths = getExcludePaths(project, rtos);

		for (String path : excludePaths) {
			String csPath = RTOSConfigDataUtility.insertRtosSegmentFosCSPlus(path);
			String filePath = project.getPath().append(csPath).toString();
			File oldFile = new File(filePath);
			File newFile = new File(filePath + ".txt");
			try {
				// An existing P.txt is removed first so the rename can succeed.
				Files.deleteIfExists(newFile.toPath());
				// If renaming fails the original file is deleted instead, so it still leaves the
				// build.
				if (!oldFile.renameTo(newFile)) {
					Files.delete(oldFile.toPath());
				}
			} catch (IOException e) {
				// An I/O failure is logged and the remaining paths are still processed.
				RTOSConfiguratorPlugin.logException(e);
			}
		}
	}

	/**
	 * Get exclude paths.
	 * 
	 * @param project an instance of <code>ISMCProject</code>
	 * @param rtos an instance of <code>RTOS</code>
	 * 
	 * @return an instance of <code>Collection<String></code>
	 */
	private Collection<String> getExcludePaths(ISMCProject project, RTOS rtos) {
		Collection<String> excludePaths = new ArrayList<>();
		// A model without a package or without exclude entries yields an empty collection.
		if (rtos.getPackage() == null || rtos.getPackage().getExcludePaths() == null) {
			return excludePaths;
		}

		// Only entries whose conditions match the project and RTOS attributes are kept, then their
		// path lists are flattened into one collection.
		Collection<ExcludeBuildPath> filterdList = ModelUtility.filterXMLData(rtos.getPackage().getExcludePaths(),
				SettingSupportAttributeUtils.createAttributeMap(project, rtos));

		filterdList.forEach(e -> {
			excludePaths.addAll(e.getPaths());
		});
		
		return excludePaths;
	}
	
	/**
	 * Get RTOS configuration.
	 * 
	 * @param iConfigs iConfig an instance of {@code Collection<IConfiguration>}
	 * 
	 * @return an instance of <code>Collection<RTOSConfiguration></code> class
	 */
	private Collection<RTOSConfiguration> getRTOSConfigurations(Collection<IConfiguration> iConfigs) {
		// Other IConfiguration types are dropped; the result is a new list in input order.
		return iConfigs.stream()
				.filter(RTOSConfiguration.class::isInstance)
				.map(RTOSConfiguration.class::cast)
				.collect(Collectors.toList());
	}
	
	/**
	 * Updates the config gen files of the current and new configurations.
	 */
	private void updateMDFConfigGenFiles() {
		
		//Remove config gen files of the current configurations
		Collection<RTOSConfiguration> oldConfigs = getRTOSConfigurations(settingOverviewWizardPage.getCurrentConfigurations());
	    // Both loops filter model data against the same project-derived attributes.
	    Map<String, Object> settingSupportAttribute = SettingSupportAttributeUtils
				.createAttributesFromISMCProject(project);
		for (RTOSConfiguration config : oldConfigs) {
			Collection<ConfigGenPath> configGenPaths = ModelUtility
					.filterXMLData(FileUtility.getModuleGenPathInXml(config),
							settingSupportAttribute);
			// Each old gen file is backed up under trashPath, logged as removed and deleted, so
			// handleEvent must set trashPath before this runs.
			Collection<String> genPaths = configGenPaths.stream().map(g -> g.getPaths()).flatMap(Collection::stream).toList();
			for (String genPath : genPaths) {
				IPath path = project.getPath().append(genPath);
				FileUtility.backup(project, trashPath, path, null);
				FileUtility.logRemovedFile(path, project.getPath());
				FileUtility.deleteFile(path.toFile());
			}
		}		
		
		//Add config gen files of the new configurations
		Collection<RTOSConfiguration>  newConfigs = getRTOSConfigurations(settingOverviewWizardPage.getNewConfigurations());				
		for (RTOSConfiguration config : newConfigs) {
			// Lists the gen files the new configuration expects, as paths relative to the project.
			Collection<String> genPaths = ModelUtility
					.filterXMLData(FileUtility.getModuleGenPathInXml(config),
							settingSupportAttribute)
					.stream()
					.map(ConfigGenPath::getPaths)
					.flatMap(Collection::stream)
					.toList();
			// Looks in the target version's LTS group for the module named like this
			// configuration's component.
			RTOS rtosModule = ModelUtility.getFreeRTOSLTSGroupByPackage().get(selectedVersion).stream()
					.filter(r -> r.getName().equals(config.getRtosComponent().getComponentName())).findFirst().orElse(null);
			List<String> remainingPaths = new ArrayList<>(genPaths);
			if(rtosModule != null && rtosModule.getPackage() != null) {
				Collection<ImportDirectory> importDirs = ModelUtility.filterXMLData(
						rtosModule.getPackage()
										.getImportDir(), 
										settingSupportAttribute);	
				// First source: the module's own import directories; paths found there are copied
				// and dropped from the list.
				remainingPaths = copyFilesIfFound(genPaths, rtosModule.getRTOSRoot(), importDirs, project);
				
				if(remainingPaths.isEmpty()) {
					// All gen files were found, so the fallbacks are skipped.
					continue;
				}
				
			} 

			//fallback
			if(!remainingPaths.isEmpty()) {
				// Second source: the master LTS model of the selected version, via its
				// project-generator applications.
				RTOS masterRtos = ModelUtility.getFreeRTOSLTS(selectedVersion);
				remainingPaths = copyGenFilesFromPGModel(remainingPaths, masterRtos, settingSupportAttribute);
				
				if(!remainingPaths.isEmpty()){									
					// Last source: a name-only search through the import projects of the LTS
					// package; without a master model an empty root path is passed.
					IPath importProjectRoot = FileUtility.getProjectsPathOfFreeRTOSLTSPackage(
							Optional.ofNullable(masterRtos).map(RTOS::getRTOSRoot).orElse(Path.fromOSString("")));
					if(null != importProjectRoot) {
						copyFilesFromImportProjectIfFound(remainingPaths, importProjectRoot.toFile(), project);
					}
				}			
			}
		}
	}
	
	/**
	 * Returns the gen paths still not copied; with no master model or package the input list is
	 * returned unchanged.
	 */
	private List<String> copyGenFilesFromPGModel(List<String> genPaths, RTOS masterRtos, Map<String, Object> settingSupportAttribute) {
		if(masterRtos != null && masterRtos.getPackage() != null){			
			List<String> remainingPaths = new ArrayList<>(genPaths);	
			// The application matched to this project is tried first.
			Application selectedApp = ModelUtility.getPGAppForCreatedProject(project, masterRtos);				
			if(selectedApp != null) {
				Collection<ImportDirectory> importDirs = ModelUtility
						.filterXMLData(selectedApp.getImportDir(), settingSupportAttribute);
															
				if(!importDirs.isEmpty()){
					remainingPaths = copyFilesIfFound(remainingPaths, masterRtos.getRTOSRoot(), importDirs, project);
				}
			}
			
			// Then every application of the package is tried in order, stopping once nothing
			// remains.
			if(!remainingPaths.isEmpty()) {
				// copy from PGsection
				Collection<Application> apps = Optional.ofNullable(masterRtos.getPackage().getAppNode())
						.map(a -> a.getAppList()).orElse(Collections.emptyList());
				for(Application app : apps) {
					Collection<ImportDirectory> importDirs = ModelUtility
							.filterXMLData(app.getImportDir(), settingSupportAttribute);					
					if(!importDirs.isEmpty()) {
						remainingPaths = copyFilesIfFound(remainingPaths, masterRtos.getRTOSRoot(), importDirs, project);
						if(remainingPaths.isEmpty()) {
							break;
						}
					}
				}
			}
			return remainingPaths;
		}
		return genPaths;
	}	
			
	/**
	 * Walks the whole tree under packageFile and copies files whose name equals the last segment
	 * of a wanted gen path, placing each at that gen path in the project.
	 */
	private void copyFilesFromImportProjectIfFound(Collection<String> paths, File packageFile, ISMCProject project) {
		List<String> remainingPaths = new ArrayList<>(paths);	
		Map<String, File> result = new LinkedHashMap<>();
		
		try (Stream<java.nio.file.Path> fileStream = Files.walk(Paths.get(packageFile.getPath()))) {

		    fileStream
			   .filter(java.nio.file.Files::isRegularFile)
			   .anyMatch(filePath -> {					       
	    			// Each regular file maps to the first wanted path with the same file name; a
	    			// later file with that name replaces the earlier match.
	    			File file = filePath.toFile();		    			
	    			remainingPaths.stream()
	    			     .filter(p -> new Path(p).lastSegment().equals(file.getName())) 
	    			     .findFirst().ifPresent(matchedFile -> result.put(matchedFile, file));
	    			
	    			// The walk stops early once every wanted path has a match.
	    			if(result.size() == remainingPaths.size())
	    				return true;
	    			else
	    				return false;	    				    			
	    			});
		} catch (Exception e) { 
			// Walk failures are logged; whatever was matched before the failure is still copied
			// below.
			RTOSConfiguratorPlugin.logException(e);
		}	
		
		result.entrySet().stream().forEach(e -> {
			IPath destination = project.getPath().append(e.getKey());
			FileUtility.copyFile( new Path(e.getValue().toString()), destination);
			FileUtility.logAddedFile(destination, project.getPath());
		});
	}
	
	/**
	 * Copies each gen path found in the import directories to the same relative path in the
	 * project and returns the paths not found; e.g. [cfg/a.h, src/b.c] with only a.h found returns
	 * [src/b.c].
	 */
	private List<String> copyFilesIfFound(Collection<String> paths, IPath rtosRoot, Collection<ImportDirectory> importDirs, ISMCProject project) {	
		List<String> remainingPaths = new ArrayList<>(paths);
		for(Iterator<String> iterator = remainingPaths.iterator(); iterator.hasNext();) {
			String genPath = iterator.next();
			String file = findGenPathlocationFromImportDirectories(rtosRoot, importDirs, genPath);					
			// An empty string is the not-found result of the lookup below.
			if (!file.isEmpty()) {
				IPath destination = project.getPath().append(genPath);
				FileUtility.copyFile( new Path(file), destination);
				FileUtility.logAddedFile(destination, project.getPath());
				// Removing through the iterator keeps the loop valid while shrinking the list.
				iterator.remove();
			} 
		}
		return remainingPaths;
	}
		
	/**
	 * Returns the source path for a gen file, or an empty string when none of the import
	 * directories provide it.
	 */
	private String findGenPathlocationFromImportDirectories(IPath rtosRoot,
			Collection<ImportDirectory> impdirs, String genFile) {
		// Only the file name of the gen path is compared, so its directory part is ignored.
		String genFileName = new Path(genFile).lastSegment();
		for (ImportDirectory impdir : impdirs) {
			// Listed import files match when their file name contains the gen file name; e.g.
			// "app.h" matches "app.h.tmpl".
			if (!impdir.getImportFiles().isEmpty() && impdir.getImportFiles().stream()
					.anyMatch(f -> new Path(f.getFilePath()).lastSegment()
							.contains(genFileName))) {
				// The matching import file's path is returned as written in the model, not joined
				// to rtosRoot.
				return impdir.getImportFiles().stream()
						.filter(f -> new Path(f.getFilePath()).lastSegment()
								.contains(genFileName))
						.map(ImportFile::getFilePath).findFirst().orElse("");
			} else if (!impdir.getFolders().isEmpty()) {
				for (String folder : impdir.getFolders()) {
					File file = new File(rtosRoot.append(folder).toOSString());
					if (Arrays.stream(file.listFiles())
							.anyMatch(f -> f.toPath().getFileName().toString()
									.equals(genFileName))) {
						return Arrays
								.stream(file.listFiles())
								.filter(f -> f.toPath().getFileName()
										.toString().equals(genFileName))
								.map(File::toString).findFirst().orElse("");
					}
				}
			}
		}
		// Reached when no directory yields a match; callers treat this as not found.
		return "";
	}	
}
