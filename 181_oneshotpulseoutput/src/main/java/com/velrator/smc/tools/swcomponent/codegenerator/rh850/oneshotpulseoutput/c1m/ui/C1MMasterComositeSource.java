/*
 * Supplies the C1M master settings panel: it hands the allocatable to the ip2
 * MasterCompositeSource and overrides the composite hook so the panel it builds is a
 * C1MMasterComosite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MMasterComositeSource extends MasterCompositeSource {

    public C1MMasterComositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Only the concrete panel type differs from the ip2 source; parent and style pass straight
        // through.
        return new C1MMasterComosite(parent, style);
    }
}
