/*
 * Supplies extra include paths, joined to the generation folder, for a project.
 */
package com.velrator.smc.toolchain.riscv.iccriscv;

import com.velrator.smc.service.project.ISMCProject;

import java.util.List;

public interface IIncludePathContribution {

	List<String> getIncludePaths(ISMCProject smcProject);

}
