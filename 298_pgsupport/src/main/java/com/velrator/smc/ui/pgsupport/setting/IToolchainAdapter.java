/*
 * Defines the hooks a toolchain adapter provides: deciding support from either a code-assist
 * project type or a device name, saying whether source generation is skipped, and running project
 * setup. The two default methods return null, which means no generated-source directory override
 * and no file filter unless an adapter overrides them.
 */
package com.velrator.smc.ui.pgsupport.setting;

import com.velrator.cdt.build.core.codeassist.ICodeAssistPgFileFilter;
import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

interface IToolchainAdapter {
	boolean isSupported(ICodeAssistProjectType projectType, Map<String, Object> attributes);

	boolean isSupported(String device, Map<String, Object> attributes);

	boolean skipSourceGeneration(ICodeAssistProjectType projectType, Map<String, Object> attributes);

	void doProjectSetup(IProject project, ICodeAssistProjectType projectType, String deviceId,
			Map<String, Object> attributes);

	default IPath getOverrideGeneratedSourceDirectory(ICodeAssistProjectType projectType,
			Map<String, Object> attributes) {
		return null;
	}

	default ICodeAssistPgFileFilter getPgFileFilter(ICodeAssistProjectType projectType,
			Map<String, Object> attributes) {
		return null;
	}
}
