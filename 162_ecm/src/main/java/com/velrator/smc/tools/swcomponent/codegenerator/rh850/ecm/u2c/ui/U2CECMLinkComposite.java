package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMLinkComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * @brief This class creates the implementation for the ECM Link.
 */
public class U2CECMLinkComposite extends ECMLinkComposite {
    
    /**
     * @brief Constructor.
     * 
     * @param parent
     *            The parent composite.
     * @param style
     *            Style bits for the composite.
     */
    public U2CECMLinkComposite(Composite parent, int style) {
        // All link behaviour is inherited from ECMLinkComposite; this subclass only gives the U2C
        // variant its own type.
        super(parent, style);
    }
}
