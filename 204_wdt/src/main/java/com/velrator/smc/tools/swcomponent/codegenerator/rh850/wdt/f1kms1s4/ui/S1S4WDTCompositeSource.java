/*
 * Composite source for the S1S4 group: the allocatable goes straight to the inherited source, and
 * the factory hook returns an S1S4WDTComposite, which S1S4WDT installs through
 * initializeComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4WDTCompositeSource extends WDTCompositeSource {

    public S1S4WDTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new S1S4WDTComposite(parent, style);
    }

}
