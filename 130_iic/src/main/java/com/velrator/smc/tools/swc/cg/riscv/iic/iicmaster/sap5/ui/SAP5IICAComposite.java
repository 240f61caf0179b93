/*
 * Panel for the SAP5 variant that adds nothing to IICAmasterComposite and passes parent and style
 * straight through.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.ui.IICAmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5IICAComposite extends IICAmasterComposite
{

    public SAP5IICAComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
