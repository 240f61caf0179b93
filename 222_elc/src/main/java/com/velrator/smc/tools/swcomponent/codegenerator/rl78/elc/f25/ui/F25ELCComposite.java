package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.ELCComposite;

import org.eclipse.swt.widgets.Composite;

/***********************************************************************************************************************
 <Exported>Global variables and functions (to be accessed by other files)
 ***********************************************************************************************************************/
/**
 * Composite of the F25 Event link controller.
 */
public class F25ELCComposite extends ELCComposite
{
    /**
     * Constructor, creates and initializes the composite.
     * 
     * @param parent
     *            A widget which will be the parent of the new instance (cannot
     *            be null)
     * @param style
     *            The style of widget to construct
     */
    public F25ELCComposite(Composite parent, int style)
    {
        // Adds nothing to ELCComposite; this type exists so the F25 composite source has its own
        // class to create.
        super(parent, style);
    }
}
