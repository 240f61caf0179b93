/*
 * Composite source for the delay-count component that swaps in the G16 settings composite; only
 * the factory method is replaced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui.DelayCountCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16DelayCountCompositeSource extends DelayCountCompositeSource {

    public G16DelayCountCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
        int style) {
        return new G16DelayCountComposite(parent, style);
    }
}
