/*
 * Queues include-path additions and removals per project, then applies them to the include-path
 * entries of every configuration's root folder language settings. Callers first record entries
 * with addIncludeSearchPath or removeIncludeSearchPath, which fill two static maps keyed by
 * project. They then call executeUpdateIncludePaths, which works out for each language setting
 * which existing entries to drop and which new ones to append, and writes the project description
 * back. It clears that project's queues whether or not the write succeeded. The create methods
 * build the wrapped entries as project-directory or workspace paths, optionally bound to one
 * configuration name.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.includepath;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

@SuppressWarnings("restriction")
public class IncludePath {

	/**
	 * Pending state shared by all callers; a project's sets live until executeUpdateIncludePaths
	 * removes them. IncludePathEntryWrapper does not override equals, so the HashSets keep two
	 * wrappers for the same path. Duplicates by value collapse later in the value-keyed maps.
	 */
	private static Map<IProject, Set<IncludePathEntryWrapper>> addedIncludePaths = new LinkedHashMap<IProject, Set<IncludePathEntryWrapper>>();
	private static Map<IProject, Set<IncludePathEntryWrapper>> removedIncludePaths = new LinkedHashMap<IProject, Set<IncludePathEntryWrapper>>();

	/**
	 * Creates the project's set on first use, then records the entry; nothing changes in the CDT
	 * settings until executeUpdateIncludePaths runs.
	 */
	public static void removeIncludeSearchPath(IProject project, IncludePathEntryWrapper includePathEntry) {
		if (!removedIncludePaths.containsKey(project)) {
			removedIncludePaths.put(project, new HashSet<IncludePathEntryWrapper>());
		}
		Set<IncludePathEntryWrapper> includePaths = removedIncludePaths.get(project);
		includePaths.add(includePathEntry);
	}

	public static void addIncludeSearchPath(IProject project, IncludePathEntryWrapper includePathEntry) {
		if (!addedIncludePaths.containsKey(project)) {
			addedIncludePaths.put(project, new HashSet<IncludePathEntryWrapper>());
		}
		Set<IncludePathEntryWrapper> includePaths = addedIncludePaths.get(project);
		includePaths.add(includePathEntry);
	}

	public static IncludePathEntryWrapper createIncludePathEntry(ISMCProject smcProject,
			String projectDirRelativePath) {
		// Projects with a custom path get a LOCAL entry based on ${ProjDirPath}; all others get a
		// workspace entry based on /${ProjName}.
		boolean isCustomPath = CustomPathUtil.hasCustomPath(smcProject);
		if (isCustomPath) {
			return createLocalIncludePathEntry(projectDirRelativePath);
		} else {
			return createWorkspaceIncludePathEntry(projectDirRelativePath);
		}
	}
	
	public static IncludePathEntryWrapper createLocalIncludePathEntry(String projectDirRelativePath) {
		CIncludePathEntry includePathEntry = new CIncludePathEntry(createLocalIncludePath(projectDirRelativePath),
				ICSettingEntry.LOCAL);
		return new IncludePathEntryWrapper(includePathEntry);
	}
	
	public static IncludePathEntryWrapper createWorkspaceIncludePathEntry(String projectDirRelativePath, String configuration) {
		CIncludePathEntry includePathEntry = new CIncludePathEntry(createWorkspaceIncludePath(projectDirRelativePath), ICSettingEntry.VALUE_WORKSPACE_PATH);
		return new IncludePathEntryWrapper(includePathEntry, configuration);
	}
	
	public static IncludePathEntryWrapper createLocalIncludePathEntry(String projectDirRelativePath, String configuration) {
		CIncludePathEntry includePathEntry = new CIncludePathEntry(createLocalIncludePath(projectDirRelativePath),
				ICSettingEntry.LOCAL);
		return new IncludePathEntryWrapper(includePathEntry, configuration);
	}

	public static IncludePathEntryWrapper createWorkspaceIncludePathEntry(String projectDirRelativePath) {
		CIncludePathEntry includePathEntry = new CIncludePathEntry(createWorkspaceIncludePath(projectDirRelativePath), ICSettingEntry.VALUE_WORKSPACE_PATH);
		return new IncludePathEntryWrapper(includePathEntry);
	}

	private static String createLocalIncludePath(String projectDirRelativePath) {
		// Prefixes the project-directory variable and turns backslashes into slashes, so
		// src\drivers becomes ${ProjDirPath}/src/drivers; the variable text is stored unexpanded.
		String includePpath = "${ProjDirPath}/" + projectDirRelativePath;
		return includePpath.replace("\\", "/");
	}

	private static String createWorkspaceIncludePath(String projectDirRelativePath) {
		// Uses the same normalisation in workspace form, so src\drivers becomes
		// /${ProjName}/src/drivers.
		String includePpath = "/" + "${ProjName}" + "/" + projectDirRelativePath;
		return includePpath.replace("\\", "/");
	}

	@SuppressWarnings("deprecation")
	public static void executeUpdateIncludePaths(IProject project, ISMCProject smcProject) {
		// Requests a writable description; changes to its language settings only take effect
		// through the setProjectDescription call below.
		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
		ICConfigurationDescription[] cfgDesc = cprojDesc.getConfigurations();
		for (ICConfigurationDescription config : cfgDesc) {
			ICFolderDescription rootFolderDesc = config.getRootFolderDescription();

			for (ICLanguageSetting langSetting : rootFolderDesc.getLanguageSettings()) {
				// The configuration name is passed so that configuration-bound entries apply only
				// to the matching configuration.
				updateIncludePath(project, smcProject, langSetting, config.getName());
			}
		}
		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);
		} catch (CoreException e) {
			LogUtils.logException(e);
		} finally {
			// The queues are cleared in finally, so a failed write drops the pending changes
			// instead of retrying them on the next call.
			addedIncludePaths.remove(project);
			removedIncludePaths.remove(project);
		}
	}

	private static void updateIncludePath(IProject project, ISMCProject smcProject, ICLanguageSetting langSetting,
			String configuration) {

		Map<String, ICLanguageSettingEntry> removedIncludeSearchEntries = calculateRemovedIncludePathEntries(project,
				smcProject, langSetting, configuration);
		Map<String, ICLanguageSettingEntry> addedIncludePathEntries = calculateAddedIncludePathEntries(project,
				langSetting, configuration);
		// Must run after both maps are built, because it prunes them against entries already
		// present before the empty check decides whether anything is rewritten.
		calculateIcludePathEntryValues(langSetting, addedIncludePathEntries, removedIncludeSearchEntries);
		if (removedIncludeSearchEntries.isEmpty() && addedIncludePathEntries.isEmpty()) {
			return;
		}

		// Rebuilds the list, keeping the surviving existing entries in their original order and
		// appending additions after them. For example, existing [/${ProjName}/a, /${ProjName}/b]
		// with b removed and c added gives [/${ProjName}/a, /${ProjName}/c].
		List<ICLanguageSettingEntry> updatedIcludePathEntries = new ArrayList<>();
		for (ICLanguageSettingEntry entry : langSetting
				.getSettingEntriesList(ICSettingEntry.INCLUDE_PATH)) {
			if (!removedIncludeSearchEntries.containsKey(entry.getValue())) {
				updatedIcludePathEntries.add(entry);
			}
		}
		updatedIcludePathEntries.addAll(addedIncludePathEntries.values());
		langSetting.setSettingEntries(ICSettingEntry.INCLUDE_PATH, updatedIcludePathEntries);
	}

	private static Map<String, ICLanguageSettingEntry> calculateRemovedIncludePathEntries(IProject project,
			ISMCProject smcProject, ICLanguageSetting langSetting, String configuration) {

		Map<String, ICLanguageSettingEntry> removedIncludeSearchEntries = new LinkedHashMap<>();
		if (!removedIncludePaths.containsKey(project)) {
			return removedIncludeSearchEntries;
		}

		Set<IncludePathEntryWrapper> includePaths = removedIncludePaths.get(project);
		for (ICLanguageSettingEntry entry : langSetting
				.getSettingEntriesList(ICSettingEntry.INCLUDE_PATH)) {
			for (IncludePathEntryWrapper includePath : includePaths) {
				if (shouldRemovePath(entry, includePath, configuration)) {
					// Keyed by the existing entry's value so the caller can filter the current
					// list by value; the first matching wrapper is enough.
					removedIncludeSearchEntries.put(entry.getValue(), entry);
					break;
				}
			}
		}
		return removedIncludeSearchEntries;
	}

	private static boolean shouldRemovePath(ICLanguageSettingEntry entry, IncludePathEntryWrapper includePath,
			String configuration) {
		// Wrappers without a configuration apply to every configuration, and bound ones only where
		// the names match, so an entry bound to Debug is ignored for Release.
		if (includePath.forConfiguration() && !configuration.equals(includePath.getConfiguration())) {
			return false;
		}
		// Matches by prefix: removing /${ProjName}/src also removes /${ProjName}/src/drivers and
		// any other value that starts with that text.
		if (!entry.getValue().startsWith(includePath.getIncludePathEntry().getValue())) {
			return false;
		}
		return true;
	}

	private static Map<String, ICLanguageSettingEntry> calculateAddedIncludePathEntries(IProject project,
			ICLanguageSetting langSetting, String configuration) {
		Map<String, ICLanguageSettingEntry> addedIncludeSearchEntries = new LinkedHashMap<>();
		if (!addedIncludePaths.containsKey(project)) {
			return addedIncludeSearchEntries;
		}
		Set<IncludePathEntryWrapper> includePaths = addedIncludePaths.get(project);
		for (IncludePathEntryWrapper includePath : includePaths) {
			if (shouldAddPath(includePath, configuration)) {
				// Keyed by value, so several wrappers with the same path yield one entry, and the
				// last one put wins.
				addedIncludeSearchEntries.put(includePath.getIncludePathEntry().getValue(),
						includePath.getIncludePathEntry());
			}
		}
		return addedIncludeSearchEntries;
	}

	private static boolean shouldAddPath(IncludePathEntryWrapper includePath, String configuration) {
		if (includePath.forConfiguration() && !configuration.equals(includePath.getConfiguration())) {
			return false;
		}
		return true;
	}

	private static void calculateIcludePathEntryValues(ICLanguageSetting ls,
			Map<String, ICLanguageSettingEntry> addedIncludePathEntryValues,
			Map<String, ICLanguageSettingEntry> removedIncludeSearchEntryValues) {
		// A value already present is neither appended again nor removed. If /${ProjName}/src
		// exists and is queued for both removal and addition, the existing entry stays, while its
		// subfolders matched by prefix are still removed.
		for (ICLanguageSettingEntry entry : ls.getSettingEntriesList(ICSettingEntry.INCLUDE_PATH)) {
				if (addedIncludePathEntryValues.containsKey(entry.getValue())) {
					// prevent the duplicated entries
					addedIncludePathEntryValues.remove(entry.getValue());
					removedIncludeSearchEntryValues.remove(entry.getValue());
				}
		}
	}
}
