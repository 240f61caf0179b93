package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.ELCComposite;

import org.eclipse.swt.widgets.Composite;

/***********************************************************************************************************************
 <Exported>Global variables and functions (to be accessed by other files)
 ***********************************************************************************************************************/
/**
 * Composite of the G22 Event link controller.
 */
public class G22ELCComposite extends ELCComposite
{
    
    /**
     * Constructor, creates and initializes the composite.
     *
     * @param parent A widget which will be the parent of the new instance (cannot be null)
     * @param style  The style of widget to construct
     */
    public G22ELCComposite(Composite parent, int style)
    {
        // Behaviour comes entirely from ELCComposite. The G22 width tuning lives in the link
        // composite instead.
        super(parent, style);
    }
}
