// Stand-in for the host IDE's project generator (the maker's plug-in com.velrator.cdt.build.core, not published): a tool that sets up the projects the new-project wizard makes.
package com.velrator.cdt.build.core.codeassist;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;

public interface ICodeAssistTool {

	IStatus isSupported(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes);

	Set<String> getCompatibleTools(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes);

	/**
	 * @return the tools that must run with this one; none unless a tool names some
	 */
	default Set<String> getRequiredTools(ICodeAssistProjectType projectType, String device,
			Map<String, Object> attributes) {
		return Collections.emptySet();
	}

	ICodeAssistToolSetupRunner createSetupRunner(IProject project, ICodeAssistProjectType projectType, String device,
			Map<String, Object> attributes) throws CoreException;

	boolean isActiveOnProject(IProject project);

	boolean skipSourceGeneration(ICodeAssistProjectType projectType, Map<String, Object> attributes);

	/**
	 * @return the folder the sources are generated into instead of the default one, or null
	 */
	default IPath getOverrideGeneratedSourceDirectory(ICodeAssistProjectType projectType,
			Map<String, Object> attributes) {
		return null;
	}

	/**
	 * @return the filter of the generated files, or null to generate all of them
	 */
	default ICodeAssistPgFileFilter getPgFileFilter(ICodeAssistProjectType projectType,
			Map<String, Object> attributes) {
		return null;
	}

	/**
	 * @return whether the wizard selects this tool for the device by default
	 */
	default boolean isDefault(ICodeAssistProjectType projectType, String device, Map<String, Object> attributes) {
		return false;
	}
}
