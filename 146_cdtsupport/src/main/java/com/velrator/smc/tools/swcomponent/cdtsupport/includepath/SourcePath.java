/*
 * Queues source folders to include in or exclude from a project's CDT source entries and applies
 * them to every configuration in one pass. addSourcePath and removeSourcePath record
 * project-relative folder paths in two static maps keyed by project. excuteUpdateSourcePath then
 * turns each path into a workspace path, toggles its exclusion in each configuration, writes the
 * project description and clears that project's queues.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport.includepath;

import com.velrator.smc.tools.swcomponent.cdtsupport.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

@SuppressWarnings("restriction")
public class SourcePath {

	private static Map<IProject, Set<String>> addedSourcePaths = new HashMap<IProject, Set<String>>();
	private static Map<IProject, Set<String>> removedSourcePaths = new HashMap<IProject, Set<String>>();

	private SourcePath() {

	}

	public static void addSourcePath(IProject project, String sourcePath) {
		if (!addedSourcePaths.containsKey(project)) {
			addedSourcePaths.put(project, new HashSet<String>());
		}
		Set<String> sourcePaths = addedSourcePaths.get(project);
		sourcePaths.add(sourcePath);
	}

	public static void removeSourcePath(IProject project, String sourcePath) {
		if (!removedSourcePaths.containsKey(project)) {
			removedSourcePaths.put(project, new HashSet<String>());
		}
		Set<String> sourcePaths = removedSourcePaths.get(project);
		sourcePaths.add(sourcePath);
	}

	public static void excuteUpdateSourcePath(IProject project) {
		// Returns without reading or writing the description when nothing is queued for the
		// project.
		if (!addedSourcePaths.containsKey(project) && !removedSourcePaths.containsKey(project)) {
			return;
		}
		ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
		ICConfigurationDescription[] cfgDesc = cprojDesc.getConfigurations();
		for (ICConfigurationDescription config : cfgDesc) {
			if (addedSourcePaths.containsKey(project)) {
				for (String sourcePath : addedSourcePaths.get(project)) {
					addSourcePath(project, config, sourcePath);
				}
			}
			// Removals run after additions within each configuration, so a path queued both ways
			// is handled for exclusion last.
			if (removedSourcePaths.containsKey(project)) {

				for (String sourcePath : removedSourcePaths.get(project)) {
					removeSourcePath(project, config, sourcePath);
				}
			}
		}
		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);
		} catch (CoreException e) {
			LogUtils.logException(e);
		} finally {
			// The queues are cleared in finally, so queued paths are dropped even when the write
			// fails.
			addedSourcePaths.remove(project);
			removedSourcePaths.remove(project);
		}
	}

	private static void addSourcePath(IProject project, ICConfigurationDescription config, String sourcePath) {
		// getFolder returns a handle without requiring the folder to exist, and getFullPath gives
		// the workspace path, so src/app in project P becomes /P/src/app.
		IResource resource = project.getFolder(sourcePath);
		IPath path = resource.getFullPath();
		if (canExclude(path, config)) {
			setExclude(path, config, false);
		}
	}

	private static void removeSourcePath(IProject project, ICConfigurationDescription config, String sourcePath) {
		IResource resource = project.getFolder(sourcePath);
		IPath path = resource.getFullPath();
		if (canExclude(path, config)) {
			setExclude(path, config, true);
		}
	}

	private static boolean canExclude(IPath path, ICConfigurationDescription cfg) {
		ICSourceEntry[] ent = cfg.getSourceEntries();
		boolean state = CDataUtil.isExcluded(path, ent);
		// Asks whether the path can be switched to the opposite of its current state; for example,
		// an included path is checked for exclusion.
		return CDataUtil.canExclude(path, true, !state, ent);
	}

	private static void setExclude(IPath path, ICConfigurationDescription cfg, boolean exclude) {
		try {
			ICSourceEntry[] newEntries = CDataUtil.setExcluded(path, true, exclude, cfg.getSourceEntries());
			// Entries are written back only when CDataUtil produced a different array, so a path
			// already in the requested state causes no change.
			if (!Arrays.equals(cfg.getSourceEntries(), newEntries))
				cfg.setSourceEntries(newEntries);
		} catch (CoreException e) {
			LogUtils.logException(e);
		}
	}
}
