/*
 * handleEvent casts the event to AsynConfigurationSettingChangedEvent and passes its configuration
 * to handleIssue. handleIssue skips anything that is not a Configuration, then triggers autoCheck
 * on the problem service entry of the configuration's project through an anonymous ServiceWriter
 * for IProblemService.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.problem;

import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.setting.AsynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Runs the automatic problem check when a configuration's settings change.
 */
public class AsynConfigurationSettingChangedEvent_ProblemHandler implements
		EventHandler {

	@Override
	public void handleEvent(final Event event) {
		try {
			AsynConfigurationSettingChangedEvent settingChangedEvent = (AsynConfigurationSettingChangedEvent) event;
			handleIssue(settingChangedEvent.getConfiguration());
		} catch (Exception e) {
			// A failed cast, or any error raised by the check, is logged through CGPlugin instead
			// of being passed up to the caller.
			CGPlugin.logException(e);
		}
	}

	private void handleIssue(IConfiguration configurationTemp) {
		if (!(configurationTemp instanceof Configuration)) {
			return;
		}

		// Copied into a final local so that the anonymous writer can capture it; unlike the
		// relocation handler, no in-use check is made here.
		final IConfiguration configuration = configurationTemp;
		ServiceWriter<IProblemService> checkProblem = new ServiceWriter<IProblemService>(
				IProblemService.class) {

			@Override
			protected void operation(IProblemService service) {
				IProblemServiceEntry problemServiceEntry = service
						.getServiceEntry(configuration.getProject());
				problemServiceEntry.autoCheck();
			}
		};
		checkProblem.run();
	}

}
