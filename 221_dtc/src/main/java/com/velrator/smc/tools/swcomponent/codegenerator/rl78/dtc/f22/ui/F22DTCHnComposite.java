package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCHnComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * DTC UI
 * 
 */
public class F22DTCHnComposite extends DTCHnComposite {

    /**
     * This is the constructor of F22DTCHnComposite.
     * 
     * @param parent
     *      The parent composite.
     * @param style
     *      The style.
     */
    public F22DTCHnComposite(Composite parent, int style) {
        // All layout and behaviour come from DTCHnComposite. This type only marks the F22 page.
        super(parent, style);
    }
}
