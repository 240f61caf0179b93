/*
 * Factory that ties a TAU PWM allocatable to its G23 settings panel: the superclass keeps the
 * allocatable, and createCompositeInternal builds a G23TAUPWMComposite with the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.PWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23TAUPWMCompositeSource extends PWMCompositeSource {

    public G23TAUPWMCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new G23TAUPWMComposite(parent, style);
    }

}
