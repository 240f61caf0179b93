/*
 * Supplies the G16 TAU PWM settings panel to the shared composite-source machinery: the
 * constructor passes the allocatable to the base class, which later calls createCompositeInternal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU PWM Composite source class
 *
 */
public class G16TAUPWMCompositeSource extends AbstractCompositeSource {

    public G16TAUPWMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Builds a new panel on every call, using the caller's parent and style.
     */
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new G16TAUPWMComposite(parent, style);
    }

}
