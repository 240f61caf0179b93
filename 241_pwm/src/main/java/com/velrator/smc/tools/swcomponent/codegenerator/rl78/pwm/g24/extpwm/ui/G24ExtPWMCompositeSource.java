/*
 * Factory that supplies the G24 external-PWM panel to the composite framework. It hands the
 * allocatable to the parent constructor, and each request creates a new G24ExtPWMComposite on the
 * given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24ExtPWMCompositeSource extends AbstractCompositeSource {

    public G24ExtPWMCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);

    }

    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
        return new G24ExtPWMComposite(parent, style);
    }

}
