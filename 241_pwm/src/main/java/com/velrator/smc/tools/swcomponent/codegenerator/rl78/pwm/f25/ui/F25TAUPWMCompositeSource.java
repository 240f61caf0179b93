/*
 * Supplies the TAU PWM composite. The Allocatable goes to AbstractCompositeSource, and
 * createCompositeInternal builds an F25TAUPWMComposite when the base class requests its composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25TAUPWMCompositeSource extends AbstractCompositeSource {

    public F25TAUPWMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // The parent and style are passed through unchanged, and the result is returned as an
        // AbstractComposite.
        return new F25TAUPWMComposite(parent, style);
    }

}
