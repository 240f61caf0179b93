/*
 * Supplies the C1M one-shot pulse output panel: the allocatable goes to the ip2 source unchanged,
 * and the composite hook is overridden to build a C1MOneShotPulseOutputComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.OneShotPulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MOneShotPulseOutputCompositeSource extends OneShotPulseOutputCompositeSource {

    public C1MOneShotPulseOutputCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Building the C1M panel here is what routes its child-adding hooks to the C1M helpers.
        return new C1MOneShotPulseOutputComposite(parent, style);
    }

}
