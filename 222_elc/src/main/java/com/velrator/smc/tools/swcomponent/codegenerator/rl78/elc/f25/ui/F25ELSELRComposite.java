package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.ELSELRComposite;

import org.eclipse.swt.widgets.Composite;

/***********************************************************************************************************************
 <Exported>Global variables and functions (to be accessed by other files)
 ***********************************************************************************************************************/
/**
 * This composite class is used for displaying name and vectors of the Event link controller.
 */
public class F25ELSELRComposite extends ELSELRComposite
{

    /**
     * Constructor
     * 
     * @param parent
     *            Composite of this composite
     * @param style
     *            Style of the current composite
     */
    public F25ELSELRComposite(Composite parent, int style)
    {
        // Unlike the G22 variant, this composite keeps the base widget sizes and sets no width
        // hints.
        super(parent, style);
    }
}
