/*
 * Before content generation in an RX project that has components flagged as not found, finds the
 * build paths that still point at those components. It scans the C include paths and the linker
 * library inputs of each CDT configuration. Any path that contains a missing component's name is
 * recorded in that component's first package info, trimmed so it starts at the package name. The
 * matched include paths, plus the generated r_config folder, are then added again as workspace
 * include paths. The project and both lists are instance fields set by handleEvent and shared by
 * the helper methods, so the helpers are valid only while an event is being handled.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.incudelib;

import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePath;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePathEntryWrapper;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.extend.rxcdt.BuilderSupportRX;
import com.velrator.smc.tools.swcomponent.fit.model.packs.LibInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynPreContentGeneratingEventHandler implements EventHandler {
	private static final String C_EXTENSION = "c";
	private static final String BUILD_OPTION_ERROR_MSG = "Failed to get build option for %s";
	private static final String TOOLCHAIN_CCRX = "CCRX";
	private static final String TOOLCHAIN_GCC = "GCC";
	private static final String LINKER="Linker";
	private static final String CCRX_LIB_INPUT = "option.inputFile";
	private static final String GCC_LIB_INPUT ="option.linker.archives.userArchiveLibraryFiles";
	private static final String GCC_ARCHIVE_INPUT = "option.linker.userDefinedArchives";
	/**
	 * These fields are overwritten on every handleEvent call.
	 */
	private IProject project;
	private List<ComponentNotFoundConfiguration> componentNotFoundConfigList;
	private List<String> componentNotFoundPathList;


	@Override
	public void handleEvent(Event event) {
		SynPreContentGeneratingEvent synEvent = (SynPreContentGeneratingEvent) event;
		ISMCProject smcProject = synEvent.getProject();
		componentNotFoundConfigList = SmcServiceUtil
				.getComponentNotFoundConfigs(smcProject);
		// The path list is reset before the early returns, so stale paths from an earlier event
		// are never reused.
		componentNotFoundPathList = new ArrayList<>();
		// Skipped for families other than RX, and when no component is missing.
		if (!"RX".equals(PlatformInfoUtil.getFamilyName(smcProject))
				|| componentNotFoundConfigList.isEmpty()) {
			return;
		}

		// Only an Eclipse IProject key can be scanned; any other kind of project returns early.
		Object projectObject = SmcServiceUtil.getProjectServiceKey(smcProject);
		if (!(projectObject instanceof IProject)) {
			return;
		}
		project = (IProject) projectObject;
		collectPaths(project);
		// r_config is added only when at least one missing-component path was found.
		if (!componentNotFoundPathList.isEmpty()) {
			//condition to add workspace paths like r_config
			String internalPath = synEvent.getGenerationSetting()
					.getGeneratePath().toString()
					.replace(smcProject.getPath().toString() + "/", "");
			IncludePathEntryWrapper rConfigPath = IncludePath
					.createWorkspaceIncludePathEntry(
							new Path(internalPath).append("r_config").toString());
			componentNotFoundPathList.add(rConfigPath.getIncludePathEntry().getName());
		}
		addIncludeSearchPath(componentNotFoundPathList);
	}

	// Flag 8 marks each entry as a workspace path
	private void addIncludeSearchPath(List<String> componentNotFoundPathList) {
		// Each entry is added separately. A path matched in several configurations appears in the
		// list more than once and is passed once for each occurrence.
		componentNotFoundPathList.forEach(
				incPath ->
				IncludePath.addIncludeSearchPath(project,
						new IncludePathEntryWrapper(
								new CIncludePathEntry(incPath, 8))));		
	}

	private void collectPaths(IProject project) {
		// Passing true requests a writable description, although this method only reads from it.
		ICProjectDescription cprojDesc = CoreModel.getDefault()
				.getProjectDescription(project, true);
		ICConfigurationDescription[] cfgDesc = cprojDesc.getConfigurations();
			for (ICConfigurationDescription config : cfgDesc) {
				collectIncludePaths(config);
				collectLibraryPath(config);
			}
	
	}

	private void collectIncludePaths(ICConfigurationDescription config) {
		ICFolderDescription folderDescription = config
				.getRootFolderDescription();
		ICLanguageSetting[] langSettings = folderDescription
				.getLanguageSettings();

		// Only language settings whose source extensions include "c" (ignoring case) are scanned.
		for (ICLanguageSetting setting : langSettings) {
			boolean isSettingFound = false;
			for (String extension : setting.getSourceExtensions()) {
				if (C_EXTENSION.equalsIgnoreCase(extension)) {
					isSettingFound = true;
					break;
				}
			}
			if (isSettingFound) {
				for (ICLanguageSettingEntry entry : setting
						.getSettingEntriesList(
								ICLanguageSettingEntry.INCLUDE_PATH)) {
					String incPath = entry.getValue();
					// A path matches when it contains a not-found component's name as a substring.
					RefInfo refInfo = getComponentNotFoundByPath(incPath);
					if (refInfo != null) {
						PackageInfo packInfo = refInfo.packages.get(0);
						// The path is trimmed to start at the first package's name; for example,
						// /ws/p/src/r_abc/inc with package r_abc gives r_abc/inc.
						incPath = incPath.substring(
								incPath.indexOf(packInfo.name),
								incPath.length());
						packInfo.addIncDirs(incPath);
						// The untrimmed value is what gets added back as an include path.
						componentNotFoundPathList.add(entry.getValue());
					}
				}
			}
		}
	}

	private void collectLibraryPath(ICConfigurationDescription configuration) {
		ITool libTool = BuilderSupportRX.getTool(project, configuration, LINKER);
		IOption libInputOption = null;
		// The toolchain is chosen by whether the build setting's name contains CCRX or GCC. For
		// GCC, the user-defined archives option is tried first, then the archive library files
		// option.
		if(configuration.getBuildSetting().getName().contains(TOOLCHAIN_CCRX))
		{
			libInputOption = BuilderSupportRX.getOption(libTool, CCRX_LIB_INPUT);
		} else if(configuration.getBuildSetting().getName().contains(TOOLCHAIN_GCC))
		{
			libInputOption = BuilderSupportRX.getOption(libTool, GCC_ARCHIVE_INPUT);
			if(libInputOption==null)
				libInputOption = BuilderSupportRX.getOption(libTool, GCC_LIB_INPUT);
		}
		// This happens when neither toolchain name matches or the option is missing; the
		// configuration is logged and skipped.
		if (libInputOption == null) {
			Activator.log(String.format(BUILD_OPTION_ERROR_MSG, configuration.getName()));
			return;
		}
		try {
			for (String libPath : libInputOption.getStringListValue()) {
				RefInfo refInfo = getComponentNotFoundByPath(libPath);
				if (refInfo != null && !containsLib(refInfo, libPath)) {
					PackageInfo packInfo = refInfo.packages.get(0);
					// The path is cut from the package name through the end of ".lib" (4
					// characters); for example, /ws/p/src/r_abc/lib/r_abc.lib becomes
					// r_abc/lib/r_abc.lib.
					libPath = libPath.substring(
							libPath.indexOf(packInfo.name),
							libPath.indexOf(".lib") + 4);
					packInfo.addLibs(new LibInfo(libPath));
				}
			}
		} catch (BuildException e) {
			Activator.logException(e);
		}
	}

	/**
	 * The first configuration whose component name appears in the path wins; null means the path
	 * belongs to no missing component.
	 */
	private RefInfo getComponentNotFoundByPath(String existingPath) {
		for (ComponentNotFoundConfiguration config : componentNotFoundConfigList) {
			if (existingPath.contains(config.getComponentName())) {
				return ModuleRegistry.getInstance()
						.getComponentNotFoundInfoById(config.getComponent());
			}
		}
		return null;
	}

	/**
	 * Only the libraries of the first package are checked, and each of their recorded paths must
	 * equal the given path exactly.
	 */
	private boolean containsLib(RefInfo refInfo, String libPath) {
		for (LibInfo libInfo : refInfo.packages.get(0).getLibs()) {
			for (int i = 0; i < libInfo.bigDir.size(); i++) {
				if (libInfo.bigDir.get(i).getPath().equals(libPath))
					return true;
			}
		}
		return false;
	}
}
