package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Interface of WDT with RH850_U2A
 * 
 */
public class U2AWDTComposite extends WDTComposite {
    /**
     * 
     * The constructor of U2AWDTComposite.
     * 
     * @param parent
     *            Parent of U2AWDTComposite
     * @param style
     *            Style of U2AWDTComposite
     */
    public U2AWDTComposite(final Composite parent, int style) {
        // Adds no behavior of its own; all widgets and layout come from WDTComposite with the same
        // parent and style.
        super(parent, style);
    }
}
