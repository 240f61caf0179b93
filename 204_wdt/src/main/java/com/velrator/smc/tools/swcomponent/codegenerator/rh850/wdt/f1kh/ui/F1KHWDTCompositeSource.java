/*
 * Composite source for the F1KH group: the allocatable goes straight to the inherited source, and
 * the factory hook returns an F1KHWDTComposite, so the recolored start labels replace the plain
 * inherited panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHWDTCompositeSource extends WDTCompositeSource {

    public F1KHWDTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new F1KHWDTComposite(parent, style);
    }

}
