/*
 * Before content generation starts, creates the project's module generation support data when its
 * RTOS is Azure or FreeRTOS LTS. The SWCGenerating and SWCGenerated handlers in this package later
 * fetch that data through getInstance and read its added and removed component sets.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.event;

import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModuleGenerationSupportData;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(
           property= {"event.topics:String=com/velrator/smc/syn/PreContentGenerating"}
          )
public class SynPreContentGeneratingEventHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		// The cast expects every event on this topic to be a SynPreContentGeneratingEvent; any
		// other Event class throws ClassCastException.
		SynPreContentGeneratingEvent synPreGeneratingEvent = (SynPreContentGeneratingEvent) event;
		ISMCProject currentProject = synPreGeneratingEvent.getProject();
		RTOSVersionInfo rtosVersion = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(currentProject);
		// With no RTOS version for the project there is nothing to prepare.
		if (rtosVersion == null) {
			return;
		}
		if (RTOSType.AZURE.toString().equals(rtosVersion.getRtosName())
				|| RTOSType.FREERTOSLTS.toString().equals(rtosVersion.getRtosName())) {
			// The returned instance is not kept here; the later handlers look up the project's
			// data with getInstance.
			ModuleGenerationSupportData.newInstance(currentProject);
		}

	}

}
