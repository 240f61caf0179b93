/*
 * Reacts to component added and component removed events by asking the project's problem service
 * entry to run its automatic check. Any exception during that work is logged, not rethrown.
 */
package com.velrator.smc.tools.swcomponent.internal.problem;

import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.component.event.AsynComponentAddedEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynComponentRemovedEvent;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.utility.AbstractEventHandler;

import org.osgi.service.event.Event;

public class AsynComponentProblemHandler extends AbstractEventHandler {

	public AsynComponentProblemHandler(ISMCProject project,
			String[] eventTopic) {
		super(project, eventTopic, false);
	}

	@Override
	public void handleEvent(Event event) {
		// Both event types lead to the same autoCheck. Other events fall through and are ignored,
		// and the catch keeps a failing check from propagating out of handleEvent.
		try {
			if (event instanceof AsynComponentAddedEvent) {
				handleProblem();
				return;
			}
			if (event instanceof AsynComponentRemovedEvent) {
				handleProblem();
				return;
			}
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
	}

	/**
	 * getProject() supplies the project this handler was constructed with, and the ServiceWriter
	 * runs at once, so the check happens on the event-handling call.
	 */
	private void handleProblem() {
		ServiceWriter<IProblemService> checkProblem = new ServiceWriter<IProblemService>(
				IProblemService.class) {

			@Override
			protected void operation(IProblemService service) {
				IProblemServiceEntry problemServiceEntry = service
						.getServiceEntry(getProject());
				problemServiceEntry.autoCheck();
			}
		};
		checkProblem.run();
	}
}
