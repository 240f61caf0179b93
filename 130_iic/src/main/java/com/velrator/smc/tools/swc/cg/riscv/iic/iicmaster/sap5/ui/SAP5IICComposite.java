package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.ui.IICmasterComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * IICMaster Component Composite
 * 
 */
public class SAP5IICComposite
    extends IICmasterComposite
{
    /**
     * Constructor
     * 
     * @param parent parent composite
     * @param style style
     */
    public SAP5IICComposite(Composite parent, int style)
    {
        // No SAP5-specific widgets; everything comes from IICmasterComposite.
        super(parent, style);
    }
}
