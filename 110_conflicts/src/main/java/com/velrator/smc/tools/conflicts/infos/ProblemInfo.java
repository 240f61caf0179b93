/*
 * Turns a project's problems from the problem service into display rows and chooses the resource
 * that their markers go on. getProblems takes the project's problem entry, filters each problem
 * through DecodeInfo.isShowProblem and maps it with DecodeInfo. Both getResource variants return
 * the workspace root when SmcSupport.isNoneWorkbench is true.
 */
package com.velrator.smc.tools.conflicts.infos;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.conflicts.Activator;
import com.velrator.smc.ui.utils.SmcSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;

public class ProblemInfo {

	private ProblemInfo(){}
	
	public static List<IDisplayInfo> getProblems(ISMCProject smcProject) {
		List<IDisplayInfo> conflicts = new ArrayList<IDisplayInfo>();
		// Every row shares this one resource, so all markers for a project land on the same file
		// or on the root.
		IResource resource = getResource(smcProject);
		
		IProblemService problemService = Activator.getDefault().getService(IProblemService.class);
		IProblemServiceEntry problemEntry = problemService.getServiceEntry(smcProject);
		
		Collection<IProblem> problems = problemEntry.getProblems();
		for(IProblem problem : problems){
			String problemCode = problem.getType().getCode();
			if(!DecodeInfo.isShowProblem(problemCode))
				continue;
			
			// Messages read as the code, a colon and the description; for example, code E1 with
			// the text "pin used twice" gives "E1: pin used twice".
			String descritpion = problem.getType().getCode() + ": "+ problem.getDescription();
			String type = DecodeInfo.getType(problem.getType());
			int severity = DecodeInfo.getSeverity(problem.getType());
			
			conflicts.add(new DisplayInfo(descritpion, type, severity, resource));
		}
		
		return conflicts;
	}
	
	public static IResource getResource(){
		if(SmcSupport.isNoneWorkbench()){
			return ResourcesPlugin.getWorkspace().getRoot();
		}
		// Without a project no file can be chosen, so null is returned and clearConflictsView does
		// nothing.
		return null;
	}
	
	public static IResource getResource(ISMCProject smcProject){
		if(SmcSupport.isNoneWorkbench()){
			return ResourcesPlugin.getWorkspace().getRoot();
		}
		
		String projectName = smcProject.getName();
		String scfgFileName = ISMCProject.getFileName(smcProject);
		return  ResourcesPlugin.getWorkspace().getRoot().getProject(projectName).getFile(scfgFileName);
	}
}
