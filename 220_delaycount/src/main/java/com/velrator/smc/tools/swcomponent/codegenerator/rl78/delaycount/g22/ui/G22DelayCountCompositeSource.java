/*
 * Factory that makes the shared delay-count composite source build the G22 panel. It does this by
 * overriding the single creation hook and changing nothing else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui.DelayCountCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22DelayCountCompositeSource extends DelayCountCompositeSource {

    public G22DelayCountCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G22DelayCountComposite(parent, style);
    }

}
