/*
 * Connects an allocatable timer to the F1KH settings widget: the constructor hands the allocatable
 * to the shared source, and the factory method below builds the F1KH composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.ui.IntervaltimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHIntervaltimerCompositeSource extends IntervaltimerCompositeSource {

    public F1KHIntervaltimerCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Overrides the base factory so the F1KH subclass is returned instead of the inherited
     * composite.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new F1KHIntervaltimerComposite(parent, style);
    }
}
