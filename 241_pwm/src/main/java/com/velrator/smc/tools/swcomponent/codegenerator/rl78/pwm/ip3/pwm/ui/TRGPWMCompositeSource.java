/*
 * Gives the base source the allocatable and, when asked for a composite, builds a TRGPWMComposite
 * under the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class TRGPWMCompositeSource extends AbstractCompositeSource {

    public TRGPWMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Parent and style are passed through unchanged, and each call creates a new composite.
        TRGPWMComposite composite = new TRGPWMComposite(parent, style);
        return composite;
    }

}
