/*
 * Binds an allocatable to the WDT/IWDT settings UI. The constructor passes the allocatable to the
 * base source. createCompositeInternal then builds a WDTIWDTComposite on the given parent with the
 * given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for WDT/IWDT
 */
public class WDTIWDTCompositeSource extends AbstractCompositeSource {

    /**
     * Constructor of WDTIWDTCompositeSource class
     * 
     * @param allocatalbe
     */
    public WDTIWDTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new composite is built on every call; nothing is cached here.
        return new WDTIWDTComposite(parent, style);
    }
}
