/*
 * An IICA master settings panel that builds the inherited UI and then disposes its clock mode
 * group and fast plus button, so neither control is shown.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G16IICAComposite extends IICAmasterComposite
{
    public G16IICAComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void initializeUI()
    {
        super.initializeUI();
        this.grpClockMode.dispose();
        this.btnFastPlus.dispose();
    }
}
