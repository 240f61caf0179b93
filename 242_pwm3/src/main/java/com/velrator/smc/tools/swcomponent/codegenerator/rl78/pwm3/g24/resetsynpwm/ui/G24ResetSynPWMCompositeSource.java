/*
 * Factory source that supplies the device-group-specific reset-synchronized PWM panel. It passes
 * the allocatable to the inherited source unchanged and overrides only the composite creation
 * hook, so the inherited flow builds a G24ResetSynPWMComposite instead of the base panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.resetsynpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ui.ResetSynPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24ResetSynPWMCompositeSource extends ResetSynPWMCompositeSource {

    /**
     * Constructor
     * 
     * @param allocatable
     *            allocatable
     */
    public G24ResetSynPWMCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * create composite internal
     * 
     * @param parent
     *            parent
     * @param style
     *            style
     * @return AbstractComposite
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new composite is built on each call, with the given parent and style passed straight
        // through.
        return new G24ResetSynPWMComposite(parent, style);
    }
}
