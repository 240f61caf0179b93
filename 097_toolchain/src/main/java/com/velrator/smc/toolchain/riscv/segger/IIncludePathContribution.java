/*
 * Implemented by extension contributors that supply extra include paths for a project.
 */
package com.velrator.smc.toolchain.riscv.segger;

import com.velrator.smc.service.project.ISMCProject;

import java.util.List;

public interface IIncludePathContribution {
	public abstract List<String> getIncludePaths (ISMCProject projectDir);

}
