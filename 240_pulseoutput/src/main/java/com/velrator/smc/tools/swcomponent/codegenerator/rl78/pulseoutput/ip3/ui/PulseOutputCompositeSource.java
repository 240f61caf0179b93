/*
 * Supplies the pulse-output settings page. The base class keeps the Allocatable given to the
 * constructor, and each call to createCompositeInternal builds a new PulseOutputComposite under
 * the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PulseOutputCompositeSource extends AbstractCompositeSource{

    public PulseOutputCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new PulseOutputComposite( parent, style);
    }

}
