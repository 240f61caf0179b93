package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDnComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * DTC UI
 * 
 */
public class F22DTCDnComposite extends DTCDnComposite {

    /**
     * This is the constructor of F22DTCDnComposite.
     * 
     * @param parent
     *      The parent composite.
     * @param style
     *      The style.
     */
    public F22DTCDnComposite(Composite parent, int style) {
        // All layout and behaviour come from DTCDnComposite. This type only marks the F22 page.
        super(parent, style);
    }
}
