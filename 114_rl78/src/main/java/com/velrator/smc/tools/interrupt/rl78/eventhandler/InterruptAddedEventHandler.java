package com.velrator.smc.tools.interrupt.rl78.eventhandler;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.event.SynInterruptAddedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptController;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.Collection;

import org.osgi.service.event.Event;

/**
 * The class contains logic to handle interrupt added event.
 * 
 */
public class InterruptAddedEventHandler extends AbstractEventHandler {

	/**
	 * The constructor.
	 */
	public InterruptAddedEventHandler(ISMCProject smcProject,
			String[] interestTopics) {
		super(smcProject, interestTopics);

	}

	/**
	 * The method find the out the interrupts which are added in the Interrupt
	 * Controller and trigger the funciton in the allocator to handle added
	 * function.
	 */
	
	  @SuppressWarnings({ "unchecked", "rawtypes" })
	  
	  public void handleEvent(Event event) {
		// Other event types reach this handler but are ignored.
		if (event instanceof SynInterruptAddedEvent) {
		  Collection<IInterruptBinding> toAddInterruptBindings =
		  ((SynInterruptAddedEvent)event).getInterrupt();
		  
		  // The project travels as the "Project" event property and is cast directly.
		  ISMCProject project = (ISMCProject) event.getProperty("Project");
		  
		  // An event without bindings or without a project does nothing.
		  if (toAddInterruptBindings == null || project == null) return;
          
		  // A project with no registered controller ignores additions. Unlike the removed handler,
		  // no controller update is fired here.
		  InterruptController controller = InterruptAllocatorService.getAllocator(project); if (controller !=
		  null) { 
			  
			  for	(IInterruptBinding interruptBinding: toAddInterruptBindings) { 
				  controller.handleAddedInterrupt(interruptBinding); 
			  } 
		   }
		} 
	  }  
	 
}
