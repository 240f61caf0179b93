/*
 * Handles the interrupt-added topic by registering interrupt priority listeners for an RX project
 * that has a known RTOS type. The handler reads the added interrupt bindings and the project from
 * the event, then looks up the project's interrupt-changed controller. It registers a listener for
 * each binding whose function id is in the project's active interrupt list. Projects that are not
 * RX projects, have an unknown RTOS type or have no controller are left alone.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.event;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.event.SynInterruptAddedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.interrupt.RTOSInterruptAllocatorService;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.interrupt.RTOSInterruptChangedController;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

import java.util.Collection;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(
           property = {"event.topics:String=com/velrator/smc/syn/InterruptAdded"}
          )
public class SynInterruptAddedEventHandler implements EventHandler {

	@Override
	public void handleEvent(Event event)
	{
		// Events on this topic that are not SynInterruptAddedEvent instances are ignored.
		if (event instanceof SynInterruptAddedEvent) {
			Collection<IInterruptBinding> toAddInterruptBindings = ((SynInterruptAddedEvent) event).getInterrupt();
			ISMCProject project = (ISMCProject) event.getProperty("Project"); //$NON-NLS-1$
			String rtosType = RTOSConfigDataUtility.getRTOSType(project).toString();
			if (!PlatformUtils.isRxProject(project) || rtosType == null || RTOSType.UNKNOWN.toString().equalsIgnoreCase(rtosType)) {
				return;
			}
			// A null controller means the project has no allocator, so no listener can be
			// registered.
			RTOSInterruptChangedController controller = RTOSInterruptAllocatorService.getAllocator(project);
			if (controller == null) {
				return;
			}
			for (IInterruptBinding binding : toAddInterruptBindings) {
				// only listen to newly added interrupts that are active
				if (RTOSConfigDataUtility.getActiveInterruptIdList(project).contains(binding.getFunctionId())) {
					controller.registerInterruptPriorityListener(binding);
				}
			}
		}
	}

}
