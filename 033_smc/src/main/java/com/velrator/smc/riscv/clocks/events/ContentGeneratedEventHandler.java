/*
 * Reacts to content-generated events by passing the event's globals to the post-generation step of
 * the clock model's file source. The model is looked up per project through ClockPageService, and
 * the event is ignored when the project has none.
 */
package com.velrator.smc.riscv.clocks.events;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.riscv.clocks.code.ClockFileSource;
import com.velrator.smc.riscv.clocks.page.ClockModel;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.riscv.services.ClockPageService;
import com.velrator.smc.utility.AbstractEventHandler;

import org.osgi.service.event.Event;

/**
 * Description:
 * ContentGeneratedEventHandler.java
 */
public class ContentGeneratedEventHandler extends AbstractEventHandler {

	public ContentGeneratedEventHandler(ISMCProject iSMCProject, String[] topics) {
		super(iSMCProject, topics);
	}

	/* (non-Javadoc)
	 * @see org.osgi.service.event.EventHandler#handleEvent(org.osgi.service.event.Event)
	 */
	@Override
	public void handleEvent(Event event) {
		// The cast throws for any other event type, so the handler belongs only on topics that
		// carry this event. The null check after it only covers a null event.
		SynContentGeneratedEvent e = (SynContentGeneratedEvent)event;
		if(e == null) {
			return;
		}
		ClockModel model = ClockPageService.getAllocator(e.getProject());
		if(model != null){
			// This cast relies on the model's IFileSource adapter being a ClockFileSource.
			ClockFileSource fileSource = (ClockFileSource) model.getAdapter(IFileSource.class);
			fileSource.postGenerateCode(e.getGlobals());
		}
	}

}
