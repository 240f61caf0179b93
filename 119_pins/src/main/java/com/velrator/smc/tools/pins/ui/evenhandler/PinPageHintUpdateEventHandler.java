/*
 * Refreshes the hint shown on a project's pin page when a board update is published. handleEvent
 * reads the project from the event and asks PinPageService, obtained through the plug-in
 * Activator, for that project's page. If a page exists, the refresh is scheduled on the SWT
 * display thread.
 */
package com.velrator.smc.tools.pins.ui.evenhandler;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.PinPageService;
import com.velrator.smc.tools.pins.ui.page.PinPage;
import com.velrator.smc.utility.AbstractEventHandler;

import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;

public class PinPageHintUpdateEventHandler extends AbstractEventHandler
{

    public PinPageHintUpdateEventHandler()
    {
        super(null, new String[] { "com/velrator/smc/pinallocator/onboardupdate", }, false);
    }

    public void handleEvent(Event event)
    {
        if (event.getTopic().equals("com/velrator/smc/pinallocator/onboardupdate"))
        {
            ISMCProject project = (ISMCProject)event.getProperty("SmcProject");

            if (project == null)
            {
                return;
            }

            PinPageService pinPageService = Activator.getDefault().getService(PinPageService.class);
            final PinPage pinPage = pinPageService.getProjectPage(project);
            if (pinPage != null)
            { 
                // SWT widgets may only be touched on the display thread, so the refresh is posted
                // with asyncExec and runs later without blocking the sender.
                Display.getDefault().asyncExec(new Runnable()
                { 
                    @Override
                    public void run()
                    { 
                        // The hint is read inside the runnable at the time it runs, and a page
                        // without a hint is skipped.
                        if (pinPage.getPinPageHint() != null)
                        {
                            pinPage.getPinPageHint().refreshHint();
                        }
                    }
                });
            }
        }
    }

}
