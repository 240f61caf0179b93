/*
 * Reacts to a platform change event by reading the project from its "Project" property and, when
 * ClockPageService has a clock page for that project, asking the page to switch to the project's
 * device.
 */
package com.velrator.smc.tools.clocks.events;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.page.ClockPage;
import com.velrator.smc.tools.clocks.services.ClockPageService;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class PlatformChangeHandler implements EventHandler
{
    @Override
    public void handleEvent(Event event)
    {
        ISMCProject project = (ISMCProject)event.getProperty("Project");
        if(project==null)
        {
            return;
        }
        
        ClockPage clockPage = (ClockPage)ClockPageService.getAllocator(project);
        if(clockPage != null)
        {
            clockPage.changeDevice(project);
        }
    }

}
