package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * WDT Composite
 * 
 * 
 */
public class U2CWDTComposite extends WDTComposite {

    /**
     * Constructor
     * 
     * @param parent
     *            the parent composite
     * @param style
     *            the style
     */
    public U2CWDTComposite(final Composite parent, int style) {
        // Keeps WDTComposite behavior unchanged and gives U2CWDTCompositeSource a U2C-specific
        // type to create.
        super(parent, style);
    }
}
