package com.velrator.smc.rtos.e2studio.pg;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;

import java.util.Map;

import org.eclipse.core.resources.IProject;

/**
 * One adapter per RTOS type. RTOSAssistTool uses the first adapter whose isSupportRTOSType returns
 * true, so the type checks should not overlap.
 */
interface IRTOSAdapter {
	
	boolean isSupportRTOSType(ICodeAssistProjectType projectType,
			Map<String, Object> attributes);

	boolean isSupportToolchain(ICodeAssistProjectType projectType,
			Map<String, Object> attributes);

	boolean isSupportToolchainVersion(ICodeAssistProjectType projectType,
			Map<String, Object> attributes);

	boolean isSupportBoard(ICodeAssistProjectType projectType, String device,
			Map<String, Object> attributes);

	boolean isSupportDevice(ICodeAssistProjectType projectType, String device,
			Map<String, Object> attributes);

	/**
	 * Get the lowest toolchain version supported by current RTOS
	 * @param projectType
	 * @param device
	 * @param attributes
	 * @return the lowest toolchain version of current RTOS 
	 */
	String getLowestToolchainVersion(ICodeAssistProjectType projectType,
			String device, Map<String, Object> attributes);

	void doProjectSetup(IProject project, ICodeAssistProjectType projectType,
			String device, Map<String, Object> attributes);
	
	/**
	 * Returning true makes isSupported skip the board-pool checks. It then only checks the part
	 * number for custom boards and whether the package is the latest.
	 */
	default boolean skipBoardValidation(){
		return false;
	}
}
