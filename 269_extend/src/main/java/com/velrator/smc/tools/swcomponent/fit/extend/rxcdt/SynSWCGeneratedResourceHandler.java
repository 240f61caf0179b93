/*
 * After software component code is generated for an RX project, applies the include paths
 * collected in IncludePathSupport to that project and then clears them, so each collected batch is
 * applied once. When none are collected, it does nothing.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.rxcdt;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratedEvent;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics:String=com/velrator/smc/swcomponent/syn/SWCGenerated")
public class SynSWCGeneratedResourceHandler implements EventHandler {
 
	private ISMCProject smcProject;

	@Override
	public void handleEvent(Event event) {
		SynSWCGeneratedEvent synSWCGeneratedEvent = (SynSWCGeneratedEvent)event;
		smcProject = synSWCGeneratedEvent.getProject();
		if (!"RX".equals(PlatformInfoUtil.getFamilyName(smcProject))) {
			return;
		}

		updateIncludeDir(smcProject);
	}

	private void updateIncludeDir(ISMCProject smcProject) {
		// Null or empty collected paths mean nothing is pending; clearing only after
		// setIncludePath keeps the list until it has been applied.
		if (IncludePathSupport.getIncludePaths() == null || IncludePathSupport.getIncludePaths().isEmpty()) {
			return;
		}
		
		IncludePathSupport.setIncludePath(smcProject);
		IncludePathSupport.clearIncludePaths();
	}
}
