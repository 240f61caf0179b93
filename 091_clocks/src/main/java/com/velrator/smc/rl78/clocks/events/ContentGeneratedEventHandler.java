/*
 * Reacts to content-generated events by finding the project's clock model and passing the event's
 * globals to its file source's postGenerateCode. The event is cast to SynContentGeneratedEvent, so
 * the subscribed topics must deliver only that type, otherwise a ClassCastException is thrown.
 */
package com.velrator.smc.rl78.clocks.events;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.rl78.clocks.code.ClockFileSource;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.services.ClockPageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.AbstractEventHandler;

import org.osgi.service.event.Event;

public class ContentGeneratedEventHandler extends AbstractEventHandler {
    public ContentGeneratedEventHandler(ISMCProject project, String[] eventsTopics) {
        super(project, eventsTopics);
    }

    @Override
    public void handleEvent(Event event) {
        SynContentGeneratedEvent contentEvent = (SynContentGeneratedEvent) (Object) event;
        if (contentEvent == null) {
            return;
        }
        
        ClockModel clockModel = ClockPageService.getAllocator(contentEvent.getProject());
        // Nothing happens when no clock model is registered for the project. The adapter result is
        // cast to ClockFileSource, so the model must supply that type.
        if (clockModel != null) {
            ClockFileSource fileSource = (ClockFileSource) clockModel.getAdapter(IFileSource.class);
            fileSource.postGenerateCode(contentEvent.getGlobals());
        }
    }
}
