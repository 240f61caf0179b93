/*
 * Subclasses the COMP composite so that, once the inherited UI setup has run, the note label is
 * disposed when the allocatable's level-0 channel is the string "1". All other channels keep the
 * label.
 */
package com.velrator.smc.tools.swc.cg.riscv.comp.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.comp.ip1.ui.COMPComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

import org.eclipse.swt.widgets.Composite;

public class SAP5COMPComposite extends COMPComposite
{

    /**
     * Constructor
     * 
     * @param parent
     * @param style
     */
    public SAP5COMPComposite (Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void initializeUI ()
    {
        super.initializeUI();
        // channel 1 has no note label
        if (this.getAllocatable().getChannel(ChannelLevel.Level0).equals("1"))
        {
            lblNote.dispose();
        }

    }
}
