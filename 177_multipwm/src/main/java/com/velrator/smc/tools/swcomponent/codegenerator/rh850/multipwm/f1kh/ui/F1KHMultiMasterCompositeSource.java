/*
 * Binds a master allocatable to its settings panel for the F1KH multi-PWM code. The base source
 * keeps the allocatable, and this subclass only decides which panel class gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHMultiMasterCompositeSource extends MasterCompositeSource{

    public F1KHMultiMasterCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Called with the parent widget and SWT style bits; returns a new panel each time rather than
     * a cached one.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new F1KHMultiMasterComposite(parent, style);
    }
}
