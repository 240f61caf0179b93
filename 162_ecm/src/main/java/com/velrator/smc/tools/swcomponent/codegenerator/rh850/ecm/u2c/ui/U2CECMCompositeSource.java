/*
 * Supplies the ECM composite for an allocatable by passing the allocatable to the inherited
 * source. Its createCompositeInternal returns a U2CECMComposite, so the UI built is the variant
 * that records child links through U2CECM.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CECMCompositeSource extends ECMCompositeSource {

    public U2CECMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2CECMComposite(parent, style);
    }



}
