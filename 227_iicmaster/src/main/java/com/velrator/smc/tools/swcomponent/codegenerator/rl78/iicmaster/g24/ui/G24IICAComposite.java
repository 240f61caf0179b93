/*
 * Settings panel for the IICA master that first builds the inherited options and then looks up the
 * project's platform. On devices with fewer than 30 pins, it removes the input-mode label and
 * combo and shows a fixed-item note in black instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui.IICAmasterComposite;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class G24IICAComposite extends IICAmasterComposite
{

    public G24IICAComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    protected void initializeOption()
    {
        // super must run first so the input-mode widgets exist before they are disposed.
        super.initializeOption();
        ISMCProject project = this.getAllocatable().getAllocator().getContext().getProject();
        IPlatform platform = getPlatform(project);
        if (platform.getPinCount() < 30)
        {
            lblInputMode.dispose();
            cmbInputMode.dispose();
            // The note replaces the removed combo, and the black foreground sets its colour
            // explicitly.
            lblInputNote.setText(Messages.TextItemFixed);
            lblInputNote.setForeground(lblInputNote.getDisplay().getSystemColor(SWT.COLOR_BLACK));
        }
    }

    private IPlatform getPlatform(final ISMCProject project)
    {
        // The anonymous ServiceReader's operation asks the platform service for this project's
        // entry. run() returns that entry, whose platform is returned.
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class)
        {

            protected IPlatformServiceEntry operation(IPlatformService toService)
            {
                return toService.getServiceEntry(project);
            }

        };
        return getPlatforService.run().getPlatform();
    }
}
