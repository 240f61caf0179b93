/*
 * Supplies the PWM3 mode composite. The Allocatable goes to AbstractCompositeSource, and
 * createCompositeInternal builds an F25PWM3Composite when the base class asks for its composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25PWM3CompositeSource extends AbstractCompositeSource {

    public F25PWM3CompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // The parent and style are passed through unchanged, and the result is returned as an
        // AbstractComposite.
        return new F25PWM3Composite(parent, style);
    }

}
