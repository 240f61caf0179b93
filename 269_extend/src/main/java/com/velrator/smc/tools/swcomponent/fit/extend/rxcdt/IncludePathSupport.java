package com.velrator.smc.tools.swcomponent.fit.extend.rxcdt;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePath;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePathEntryWrapper;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.core.resources.IProject;

/**
 * IncludePathSupport is support for add include paths of FIT components.
 */
public class IncludePathSupport {

	/** List of ICLanguageSettingEntry object */
	private static ArrayList<ICLanguageSettingEntry> includePaths = new ArrayList<ICLanguageSettingEntry>();

	/**
	 * Constructor of IncludePathSupport
	 */
	private IncludePathSupport() {
		// Nothing
	}

	/**
	 * Add include path entry.
	 * 
	 * @param includePath
	 *            ICLanguageSettingEntry object.
	 */
	public static void addIncludePaths(ICLanguageSettingEntry includePath) {
		includePaths.add(includePath);
	}

	/**
	 * Get unmodifiable List of ICLanguageSettingEntry object.
	 * 
	 * @return Unmodifiable List of ICLanguageSettingEntry object.
	 */
	public static List<ICLanguageSettingEntry> getIncludePaths() {
		return Collections.unmodifiableList(includePaths);
	}

	/**
	 * Clear includePaths object.
	 */
	public static void clearIncludePaths() {
		includePaths.clear();
	}

	/**
	 * Set include search path to project property.
	 * 
	 * @param smcProject SMC project
	 */
	public static void setIncludePath(ISMCProject smcProject) {
		addIncludeSearchPath(includePaths, smcProject);
	}

	/**
	 * Add include search path.
	 * 
	 * @param includePaths
	 *            List of ICLanguageSettingEntry object.
	 * @param smcProject SMC project
	 */
	private static void addIncludeSearchPath(ArrayList<ICLanguageSettingEntry> includePaths, ISMCProject smcProject) {
		for (ICLanguageSettingEntry incDir : includePaths) {
			if (incDir instanceof CIncludePathEntry) {
				IProject project = (IProject) SmcServiceUtil.getProjectServiceKey(smcProject);

				IncludePath.addIncludeSearchPath(project, new IncludePathEntryWrapper((CIncludePathEntry) incDir));
			}
		}
	}

}
