/*
 * Input-capture settings panel for the RL78F22 that builds the inherited options and then removes
 * the ELC input controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.ui.InputCaptureComposite;

import org.eclipse.swt.widgets.Composite;

public class F22InputCaptureComposite extends InputCaptureComposite
{

    public F22InputCaptureComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void initializeOption()
    {
        super.initializeOption();
        // Disposed only after super.initializeOption has created them.
        chkELCinput.dispose();
        lblSetELC.dispose();
    }
}
