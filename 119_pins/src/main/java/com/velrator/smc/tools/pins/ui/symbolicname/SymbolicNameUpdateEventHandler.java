/*
 * Listens for the symbolic-name-update topic and answers each event by running the problem check
 * for the project named in the event. The work runs later on the UI thread, and it is skipped when
 * the event has no project or the problem service has no entry for that project.
 */
package com.velrator.smc.tools.pins.ui.symbolicname;

import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.utility.AbstractEventHandler;

import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;

/**
 * Event handler class of symbolic name update
 *
 */
public class SymbolicNameUpdateEventHandler extends AbstractEventHandler {

	public SymbolicNameUpdateEventHandler() {
		super(null, new String[] { "com/velrator/smc/pinallocator/symbolicnameupdate" }, false);
	}

	@Override
	public void handleEvent(Event event) {
		// Checks the topic again, so events for any other topic are ignored.
		if (event.getTopic().equals("com/velrator/smc/pinallocator/symbolicnameupdate")) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					// The project travels in the event under the "SmcProject" property.
					ISMCProject project = (ISMCProject) event.getProperty("SmcProject");
					if (project == null) {
						return;
					}
					/*
					 * Runs the problem check for the project
					 */
					IProblemService problemService = Activator.getDefault().getService(IProblemService.class);
					IProblemServiceEntry problemServiceEntry = problemService.getServiceEntry(project);
					if (problemServiceEntry != null) {
						problemServiceEntry.check();
					}
				}
			});
		}
	}
}
