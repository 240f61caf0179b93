/*
 * Pushes changed or highlighted pins into a project's package view. It subscribes to a highlight
 * topic and a pin-change topic. handleEvent checks the "PIN_LIST" property, then resolves the
 * project, its package wrapper and its view model, returning at the first null. On the JavaFX
 * thread it then updates each named pin in the view model and, for huge BGA packages, in the pin
 * grid as well.
 */
package com.velrator.smc.tools.pins.ui.evenhandler;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.ui.view.PinViewService;
import com.velrator.smc.tools.pins.ui.view.top.PackageWrapper;
import com.velrator.smc.tools.pins.ui.viewmodel.PackageViewModel;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.Set;

import javafx.application.Platform;

import org.osgi.service.event.Event;

public class PackageViewPinUpdateEventHandler extends AbstractEventHandler
{

    public PackageViewPinUpdateEventHandler()
    {
        super(null, new String[] { "pinallocator/onpinhighlight", "com/velrator/smc/pinallocator/onpinchange" }, false); //$NON-NLS-N$
    }

    public void handleEvent(Event event)
    {
        if (event.getTopic().equals("pinallocator/onpinhighlight") || event.getTopic().equals("com/velrator/smc/pinallocator/onpinchange"))
        {
            // A missing property is null and also fails instanceof, so both that case and a
            // non-Set value end handling before any lookup is made.
            if (!(event.getProperty("PIN_LIST") instanceof Set))
            {
                return;
            }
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

            // Only the container type was checked; each element is then used as a pin-name String.
            @SuppressWarnings("unchecked")
            final Set<String> updateLst = (Set<String>)event.getProperty("PIN_LIST");
            
            Platform.runLater(new Runnable()
            {   
                @Override
                public void run()
                {
                    for (String pin : updateLst)
                    {
                        // Empty names are skipped, so a set such as {"", "P10"} updates only P10.
                        if (!pin.equals(""))
                        {
                            viewModel.update(pin);

                            // Huge BGA packages keep a separate grid model, which has to be
                            // updated per pin in addition to the view model.
                            if (pkgWrapper.isHugeBgaPkg())
                            {
                                pkgWrapper.updatePinGridModel(pin);
                            }
                        }
                    }
                }
            });
        }
    }

}
