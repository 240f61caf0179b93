/*
 * Prepares an RZ/A2 project for software component code generation by matching the module files
 * from earlier generations against the current configuration. handleEvent resets the per-event
 * state and collects the configured components and their versions. It then loads the old XML
 * settings files into CodeGen and deletes the modules the generation preference marks as unwanted.
 * Next it offers to delete driver folders that have no matching XML file, and finally passes the
 * removed and added packages to ProjectConfigurator. The fields carry state between these private
 * steps within one event, so the steps must run in this order.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.events;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratingEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.rz.Messages;
import com.velrator.smc.tools.swcomponent.fit.rz.cdt.ProjectConfigurator;
import com.velrator.smc.tools.swcomponent.fit.rz.code.CodeGen;
import com.velrator.smc.tools.swcomponent.fit.rz.code.IComponentFolder;
import com.velrator.smc.tools.swcomponent.fit.rz.utility.ProjectPathUtil;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@SuppressWarnings("restriction")
public class SynPreSWCGeneratingEventHandler implements EventHandler {

	private ISMCProject currentProject;
	private List<PackageInfo> removedDrivers;
	private List<FitComponent> addedDrivers;
	/**
	 * Maps each display name to its distinct numeric versions, in the order they were first seen.
	 */
	private Map<String, List<Integer>> curConfigMap;
	/**
	 * Set inside the UI Runnable in requestForSourceReplacement, because a Runnable cannot assign
	 * a local variable.
	 */
	private boolean canRemoveOldSource;

	@SuppressWarnings("unused")
	@Override
	public void handleEvent(Event event) {
		SynSWCGeneratingEvent synPreGeneratedEvent = (SynSWCGeneratingEvent) event;
		// Events for any other device are ignored, so the fields and CodeGen's old XML set stay as
		// they were.
		if (!BundleUtils.isDeviceForRZA2(synPreGeneratedEvent.getProject())) {
			return;
		}

		currentProject = synPreGeneratedEvent.getProject();
		removedDrivers = new ArrayList<PackageInfo>();
		addedDrivers = new ArrayList<FitComponent>();
		// collectCurConfig also fills addedDrivers, so it must run before getDriverWithoutXml
		// reads that list.
		curConfigMap = collectCurConfig();

		File settingFolder = new File(ProjectPathUtil.getSettingFolderPath(currentProject).toString());
		// On a fresh project the folder is created and nothing is removed. CodeGen's old XML set
		// is not reset on this path, so later checks use whatever set it already holds.
		if (!settingFolder.exists()) {
			settingFolder.mkdirs();
		} else {
			collectXmlFiles(settingFolder);
			removeUnusedModules();
		}
		confirmReplacingOldSource();
		ProjectConfigurator projectConfigurator = new ProjectConfigurator(currentProject);
		projectConfigurator.updateProjectSetting(removedDrivers, addedDrivers);
	}

	private void collectXmlFiles(File settingFolder) {
		// The filter matches any name containing ".xml", not only names that end with it.
		File[] xmlFiles = settingFolder.listFiles((File dir, String name) -> name.contains(".xml"));
		Set<String> xmlFileNames = new HashSet<>();
		for (File file : xmlFiles) {
			xmlFileNames.add(file.getName());
		}
		CodeGen.setOldXmlFiles(xmlFileNames);
	}

	private Map<String, List<Integer>> collectCurConfig() {
		List<IConfiguration> configs = BundleUtils.getConfigurations(currentProject);
		Map<String, List<Integer>> configMap = new HashMap<String, List<Integer>>();
		Map<String, FitComponent> componentMap = new HashMap<String, FitComponent>();
		List<Integer> componentVersions;

		for (IConfiguration config : configs) {
			if (!(config instanceof FitConfiguration)) {
				continue;
			}
			FitConfiguration fitConfig = (FitConfiguration) config;
			FitComponent fitComponent = fitConfig.getFitComponent();

			// Versions for one display name build up across configurations, while componentMap
			// keeps only the last component seen for that name.
			if (configMap.containsKey(fitComponent.getDisplay())) {
				componentVersions = configMap.get(fitComponent.getDisplay());
			} else {
				componentVersions = new ArrayList<Integer>();
			}
			// Non-digit characters are stripped before parsing, so "v1.20" becomes 120; versions
			// are compared only as these integers.
			int versionNumber = Integer.parseInt(fitComponent.getVersion().replaceAll("[^\\d+]", ""));
			if (!componentVersions.contains(versionNumber)) {
				componentVersions.add(versionNumber);
			}
			configMap.put(fitComponent.getDisplay(), componentVersions);
			componentMap.put(fitComponent.getDisplay(), fitComponent);
		}
		addedDrivers = new ArrayList<>(componentMap.values());
		return configMap;
	}

	private void removeUnusedModules() {
		// -- get preferences
		String codegenSetting = Platform.getPreferencesService().getString("com.velrator.smc.tools.swcomponent.prefs",
				"genFileControl", "donothing", null);

		// -- remove old module files if necessary
		Set<String> remainingOldXml = new HashSet<String>();
		for (String oldXmlFile : CodeGen.getOldXmlFiles()) {

			PackageInfo pack = getPackageInfoFromXml(oldXmlFile);
			if (pack == null) {
				continue;
			}

			// The preference defaults to "donothing", and any value other than "overwrite" takes
			// the do-nothing path.
			if ("overwrite".equalsIgnoreCase(codegenSetting)) {
				removeWithOverwriteSetting(oldXmlFile, pack);
			} else {
				removeWithDoNothingSetting(oldXmlFile, pack);
			}

			// Files with no matching package are skipped above and drop out of the set. Every
			// other file stays in the set only if its XML still exists after the removal step.
			File oldXmlAfterRemoval = new File(ProjectPathUtil.getSettingFolderPath(currentProject).toString(),
					oldXmlFile);
			if (oldXmlAfterRemoval.exists()) {
				remainingOldXml.add(oldXmlFile);
			}
		}
		CodeGen.setOldXmlFiles(remainingOldXml);
	}

	private void removeWithOverwriteSetting(String oldXmlFile, PackageInfo pack) {
		File repoXmlFile = new File(ModuleRegistry.getRepositoryLocation(ModuleRegistry.PackageType.RSCD.name(), ""),
				oldXmlFile);
		// -- delete this component if it is found in repo., no longer configured, or configured with another ver.
		String oldModuleName = pack.name;
		int oldVersion = Integer.parseInt(pack.version.replaceAll("[^\\d+]", ""));
		// The module is kept only when its XML is not in the repository, it is still configured,
		// and its version equals the first version collected for it. For example, an old 120 with
		// configured [120] and no repository copy is kept, while configured [130] removes it.
		if (!repoXmlFile.exists() && (curConfigMap.containsKey(oldModuleName)
				&& curConfigMap.get(oldModuleName).get(0).equals(oldVersion))) {
			return;
		}
		removeModule(pack, oldXmlFile);
	}

	private void removeWithDoNothingSetting(String oldXmlFile, PackageInfo pack) {
		boolean isRemovable = false;
		String oldModuleName = pack.name;
		String oldModuleVersion = pack.version;
		// A module is removed when no configuration uses it or when its version differs from the
		// highest configured one. With configured [110, 130], an old 110 is removed and an old 130
		// is kept.
		if (!curConfigMap.containsKey(oldModuleName)) {
			isRemovable = true; // -- remove modules that are not in configurations
		} else {
			int oldVersion = Integer.parseInt(oldModuleVersion.replaceAll("[^\\d+]", ""));
			int highestVersion = Collections.max(curConfigMap.get(oldModuleName));
			if (oldVersion != highestVersion) {
				isRemovable = true; // -- remove modules that are configured with lower versions.
			}
		}

		if (isRemovable) {
			removeModule(pack, oldXmlFile);
		}
	}

	/**
	 * Remove old module (xml file and mdf file)
	 * 
	 * @param pack
	 * @param xmlFile
	 */
	private void removeModule(PackageInfo pack, String xmlFile) {
		File oldXmlFile = new File(ProjectPathUtil.getSettingFolderPath(currentProject).toString(), xmlFile);
		// The companion name comes from the XML name, so "r_x.xml" maps to "r_x_extend.mdf".
		File oldMdfFile = new File(ProjectPathUtil.getSettingFolderPath(currentProject).toString(),
				xmlFile.replace(".xml", "_extend.mdf"));
		deleteFile(oldXmlFile);
		deleteFile(oldMdfFile);

		// The generated component folder is deleted as well, and the package is recorded so that
		// ProjectConfigurator can update the project settings.
		IComponentFolder smcFolder = CodeGen.getInstance().getComponentResource(currentProject, pack);
		smcFolder.deleteFolder(currentProject);

		removedDrivers.add(pack);
	}

	private void deleteFile(File file) {
		try {
			// Failures are logged instead of thrown, so one file that cannot be deleted does not
			// stop the rest of the removal.
			FileUtils.forceDelete(file);
		} catch (IOException e) {
			BundleUtils.logException(e);
		}
	}

	private PackageInfo getPackageInfoFromXml(String xmlFileName) {
		// Only the last extension is stripped, so "a.b.xml" becomes "a.b". This is compared with
		// the source zip name minus its extension.
		String fileName = xmlFileName.substring(0, xmlFileName.lastIndexOf('.')); // remove extension

		Map<String, RefInfo> backupComponentInfo = new HashMap<>();
		// This project's backup entries are searched first; the registry's full component list is
		// searched only when none of them matches.
		if (ModuleRegistry.getInstance().getBackupComponentMap().containsKey(currentProject)) {
			backupComponentInfo = ModuleRegistry.getInstance().getBackupComponentMap().get(currentProject);
		}

		// -- Find in backup component map
		PackageInfo pack = getPkgInfoFromComponentList(fileName, backupComponentInfo.values());
		if (pack == null) {
			// -- Exactly searching the component which related with the xml file name
			pack = getPkgInfoFromComponentList(fileName, ModuleRegistry.getInstance().getComponentList());
		}
		return pack;
	}

	private PackageInfo getPkgInfoFromComponentList(String fileName, Collection<RefInfo> componentList) {
		String componentFileName;
		for (RefInfo refInfo : componentList) {
			// Only the first package of each entry is compared, and the first match is returned.
			PackageInfo pack = refInfo.packages.get(0);
			componentFileName = pack.srcZip.substring(0, pack.srcZip.lastIndexOf('.'));
			if (componentFileName.equals(fileName)) {
				return pack;
			}
		}
		return null;
	}

	private void confirmReplacingOldSource() {
		// Collects configured drivers whose folder already exists but whose XML is not among the
		// old files; the user is asked nothing when there are none.
		List<PackageInfo> driverWithoutXmlList = getDriverWithoutXml();
		if (driverWithoutXmlList.isEmpty()) {
			return;
		}
		if (!requestForSourceReplacement(driverWithoutXmlList)) {
			return;
		}

		// Folders are deleted only after the user agrees. A failed deletion is logged, and the
		// loop goes on to the next driver.
		for (PackageInfo pkgInfo : driverWithoutXmlList) {
			String moduleFolderPath = ProjectPathUtil.getDriverFolderPath(currentProject, pkgInfo).toOSString();
			File moduleFolder = new File(moduleFolderPath);
			try {
				FileUtils.deleteDirectory(moduleFolder);
			} catch (IOException e) {
				BundleUtils.logException(e);
			}
		}
	}

	private List<PackageInfo> getDriverWithoutXml() {
		List<PackageInfo> driverWithoutXmlList = new ArrayList<PackageInfo>();
		for (FitComponent component : addedDrivers) {
			PackageInfo pkgInfo = component.getRefInfo().packages.get(0);
			IPath driverFolder = ProjectPathUtil.getDriverFolderPath(currentProject, pkgInfo);
			if (!driverFolder.toFile().exists()) {
				continue;
			}
			String xmlFileName = component.getFileName() + ".xml";
			if (CodeGen.getOldXmlFiles().contains(xmlFileName)) {
				continue;
			}
			driverWithoutXmlList.add(pkgInfo);
		}

		return driverWithoutXmlList;
	}

	private boolean requestForSourceReplacement(List<PackageInfo> driverWithoutXmlList) {
		// Reset on each call so that an earlier Yes cannot carry over.
		canRemoveOldSource = false;
		String[] buttons = new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL };
		StringJoiner joiner = new StringJoiner(", ");
		driverWithoutXmlList.forEach(pkgInfo -> joiner.add(pkgInfo.name));

		final String message = MessageFormat.format(Messages.GenerateCodeWithOldSource_Message, joiner.toString());

		// -- show message
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				MessageDialog questionDialog = new MessageDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.GenerateCode_Title,
						null, message, MessageDialog.QUESTION, buttons, 0);

				// Yes is button index 0, which equals Window.OK, so only Yes sets the flag; No
				// leaves it false.
				if (questionDialog.open() == Window.OK) {
					canRemoveOldSource = true;
				}
			}
		});

		return canRemoveOldSource;
	}

}
