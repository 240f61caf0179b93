/*
 * Connects a WDT allocatable to the RH850U2C settings composite by extending the shared WDT
 * composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * WDT Composite Source
 * 
 */
public class U2CWDTCompositeSource extends WDTCompositeSource {

    /**
     * Constructor
     * 
     * @param allocatable
     *            Instance of allocatable
     */
    public U2CWDTCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Factory hook that builds a U2CWDTComposite under the given parent with the given SWT style.
     */
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new U2CWDTComposite(parent, style);
    }
}
