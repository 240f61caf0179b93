/*
 * Reacts to a relocated-configuration event by running the problem service's automatic check for
 * the configuration's project. Events whose configuration is not a Configuration, or is not in
 * use, are ignored. Any exception, including a failed cast of the event, is caught and its stack
 * trace printed rather than logged through CGPlugin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.problem;

import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.component.event.AsynConfigurationRelocatedEvent;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class AsynConfigurationRelocatedEvent_ProblemHandler implements
		EventHandler {

	@Override
	public void handleEvent(Event event) {
		try {
			AsynConfigurationRelocatedEvent configurationRelocatedEvent = (AsynConfigurationRelocatedEvent) event;
			final IConfiguration configurationTemp = configurationRelocatedEvent
					.getConfiguration();

			if (!(configurationTemp instanceof Configuration)) {
				return;
			}

			// Unlike the settings-changed handler, this handler runs no check for configurations
			// that are not in use.
			if (!configurationTemp.getInuse()) {
				return;
			}

			ServiceWriter<IProblemService> checkProblem = new ServiceWriter<IProblemService>(
					IProblemService.class) {

				@Override
				protected void operation(IProblemService service) {
					IProblemServiceEntry problemServiceEntry = service
							.getServiceEntry(configurationTemp.getProject());
					problemServiceEntry.autoCheck();
				}
			};
			checkProblem.run();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
