/*
 * Declares one method that receives a project and a list of sample project strings.
 */
package com.velrator.smc.tools.swcomponent.fit.ui;

import com.velrator.smc.service.project.ISMCProject;

import java.util.List;

public interface ISampleProject
{
   public void getSampleProject(ISMCProject project, List<String> sampleProjectList);
}
