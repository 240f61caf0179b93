/*
 * Triggers the project's automatic problem check whenever a configuration is added, removed,
 * marked in use or renamed. All four event types lead to the same service call, and any exception
 * is logged so it does not leave handleEvent.
 */
package com.velrator.smc.tools.swcomponent.internal.problem;

import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationRenameEvent;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.utility.AbstractEventHandler;

import org.osgi.service.event.Event;

public class AsynConfigurationProblemHandler extends AbstractEventHandler {

	public AsynConfigurationProblemHandler(ISMCProject project,
			String[] eventTopic) {
		super(project, eventTopic);
	}

	@Override
	public void handleEvent(Event event) {
		// The four branches all call handleProblem; any event that matches none of them is
		// ignored. Each branch returns early, so at most one check runs per event.
		try {
			if (event instanceof AsynConfigurationAddedEvent) {
				handleProblem();
				return;
			}
			if (event instanceof AsynConfigurationRemovedEvent) {
				handleProblem();
				return;
			}
			if (event instanceof AsynConfigurationInuseEvent) {
				handleProblem();
				return;
			}
			if (event instanceof AsynConfigurationRenameEvent) {
				handleProblem();
				return;
			}
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
	}

	/**
	 * A fresh ServiceWriter is built per event, and it looks up the problem service entry for the
	 * handler's project, then calls autoCheck on it.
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
