/*
 * Links a slave allocatable to its F1KH panel. The constructor hands the allocatable to the base
 * source, and the override only picks which composite class is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHMultiSlaveCompositeSource extends SlaveCompositeSource {

    public F1KHMultiSlaveCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Each call builds a new F1KHMultiSlaveComposite under the given parent with the given style
     * bits.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new F1KHMultiSlaveComposite(parent, style);
    }
}
