/*
 * Supplies the watchdog settings panel to the composite framework. It hands the allocatable to the
 * base class and creates a new WDTComposite with the given parent and style each time
 * createCompositeInternal is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class WDTCompositeSource extends AbstractCompositeSource {
    public WDTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new WDTComposite(parent, style);
    }
}
