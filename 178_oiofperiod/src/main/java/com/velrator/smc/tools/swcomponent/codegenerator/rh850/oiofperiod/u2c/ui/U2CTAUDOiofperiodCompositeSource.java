/*
 * Passes the allocatable to the parent source. When createCompositeInternal is called, it returns
 * a U2CTAUDOiofperiodComposite built on the given parent widget and style, so this source yields
 * the TAUD version of the OIOF period panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2.ui.OiofperiodCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CTAUDOiofperiodCompositeSource extends OiofperiodCompositeSource {
    public U2CTAUDOiofperiodCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
        return new U2CTAUDOiofperiodComposite(parent, style);
    }
}
