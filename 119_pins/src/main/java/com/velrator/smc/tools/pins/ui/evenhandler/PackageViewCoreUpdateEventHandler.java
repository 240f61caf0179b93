/*
 * Refreshes the core label of a project's package view whenever a secure pin change is published.
 * The constructor subscribes the base handler to that one topic. handleEvent reads the project
 * from the "SmcProject" property, asks PinViewService for that project's package wrapper and takes
 * its view model. It returns quietly at the first null, so events for projects without an open
 * package view are ignored.
 */
package com.velrator.smc.tools.pins.ui.evenhandler;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.ui.view.PinViewService;
import com.velrator.smc.tools.pins.ui.view.top.PackageWrapper;
import com.velrator.smc.tools.pins.ui.viewmodel.PackageViewModel;
import com.velrator.smc.utility.AbstractEventHandler;

import javafx.application.Platform;

import org.osgi.service.event.Event;

public class PackageViewCoreUpdateEventHandler extends AbstractEventHandler
{

    public PackageViewCoreUpdateEventHandler()
    {
        super(null, new String[] { "com/velrator/smc/pinallocator/onsecurepinchange" }, false); //$NON-NLS-N$
    }

    public void handleEvent(Event event)
    {
        if (event.getTopic().equals("com/velrator/smc/pinallocator/onsecurepinchange"))
        {
            final ISMCProject project = (ISMCProject)event.getProperty("SmcProject");

            if (project == null)
            {
                return;
            }
            final PackageWrapper pkgWrapper = PinViewService.getPkgView(project);
            if (pkgWrapper == null)
            {
                return;
            }

            final PackageViewModel viewModel = pkgWrapper.getPackageViewModel();
            if (viewModel == null)
            {
                return;
            }

            
            // Scene-graph changes must happen on the JavaFX application thread, so the label
            // update is queued there instead of running on the thread that delivered the event.
            Platform.runLater(new Runnable()
            {   
                @Override
                public void run()
                {
  
                    
                    pkgWrapper.updateCoreLabel(viewModel);
                }
            });
        }

    }

}
