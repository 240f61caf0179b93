/*
 * Plugs an ExtPWMModeComposite into the composite-source framework. The constructor hands the
 * allocatable to the base class, and each createCompositeInternal call builds a new
 * ExtPWMModeComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ExtPWMModeCompositeSource extends AbstractCompositeSource {
    public ExtPWMModeCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new ExtPWMModeComposite(parent, style);
    }

}
