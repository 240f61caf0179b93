/*
 * Tells the controller registered for a project that its configuration resources changed, whenever
 * a configuration-relocated event for that project arrives.
 */
package com.velrator.smc.tools.interrupt.eventhandler;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.page.InterruptController;
import com.velrator.smc.utility.AbstractEventHandler;

import org.osgi.service.event.Event;

public class ResourceChangeHandler extends AbstractEventHandler {

	public ResourceChangeHandler(ISMCProject project, String[] topics) {
		super(project, topics);
	}

	@Override
	public void handleEvent(final Event event) {
		// The topic is compared exactly, so any other subscribed topic is ignored. The event's
		// "Project" property, not the constructor argument, selects the controller.
		if(event.getTopic().equals("com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationRelocated")) { //$NON-NLS-1$
			ISMCProject interuptProject = (ISMCProject)event.getProperty("Project"); //$NON-NLS-1$
			if(interuptProject == null) {
				return;
			}

			InterruptController controller = InterruptAllocatorService.getAllocator(interuptProject);
			if(controller != null) {
				controller.handleChangeResourceEvent();
			}
		}
	}

}
