/*
 * Reacts to asynchronous problem-check events by refreshing the conflicts view: for an
 * AsynProblemCheckEvent whose project has an attachment in the project service, ProblemInfo
 * collects the problems and ConflictsView turns them into markers on that project's resource.
 */
package com.velrator.smc.tools.conflicts.handlers;

import com.velrator.smc.service.problem.event.AsynProblemCheckEvent;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.conflicts.Activator;
import com.velrator.smc.tools.conflicts.infos.ProblemInfo;
import com.velrator.smc.tools.conflicts.views.ConflictsView;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class BuiltListener implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		  if (event == null)  
		      return ;  
		    
		    if(!(event instanceof AsynProblemCheckEvent))
		    	return;
		    
		    AsynProblemCheckEvent problemEvent = (AsynProblemCheckEvent) event;  
	        
			IProjectService projectService = Activator.getDefault().getService(IProjectService.class);
	        ISMCProject smcProject = problemEvent.getProject();
	        
	        // Projects without an attachment are ignored, so their markers are left unchanged.
	        Object project = projectService.getAttachment(smcProject);
	        if(project == null)
	        	return;

	        ConflictsView.getInstance().updateConflictView(ProblemInfo.getProblems(smcProject), ProblemInfo.getResource(smcProject));
	}

}
