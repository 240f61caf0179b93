package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * DTC GUI
 * 
 */
public class F22DTCComposite extends DTCDComposite {

    /**
     * This is the constructor of F22DTCComposite.
     * 
     * @param parent
     *      The parent composite.
     * @param style
     *      The style.
     */
    public F22DTCComposite(Composite parent, int style) {
        // All layout and behaviour come from DTCDComposite. This type only marks the F22 page.
        super(parent, style);
    }
}
