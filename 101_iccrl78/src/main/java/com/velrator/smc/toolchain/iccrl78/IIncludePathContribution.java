/*
 * Extension contract supplying extra include folders per project, appended to the generation
 * folder path.
 */
package com.velrator.smc.toolchain.iccrl78;

import com.velrator.smc.service.project.ISMCProject;

import java.util.List;

public interface IIncludePathContribution {
    public List<String> getIncludePaths(ISMCProject project);
}
