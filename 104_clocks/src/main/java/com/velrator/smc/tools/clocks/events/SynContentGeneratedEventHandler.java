/*
 * After content generation, passes the event's project to the matching clock page so it can run
 * its post-generation step; events without a project, and projects without a page, are ignored.
 */
package com.velrator.smc.tools.clocks.events;

import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.page.ClockPage;
import com.velrator.smc.tools.clocks.services.ClockPageService;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynContentGeneratedEventHandler implements EventHandler
{
    @Override
    public void handleEvent(Event event)
    {
        // The OSGi event object itself must be a SynContentGeneratedEvent, otherwise this cast
        // throws.
        SynContentGeneratedEvent clockEvent = (SynContentGeneratedEvent)event;
        
        ISMCProject project = clockEvent.getProject();    
        if(project==null)
        {
            return;
        }
        
        ClockPage clockPage = (ClockPage)ClockPageService.getAllocator(project);
        if(clockPage != null)
        {
            clockPage.postGenerateCode();
        }
    }

}
