/*
 * Supplies the F23/F24 reset-synchronous PWM panel. It keeps the parent source's behaviour and
 * overrides only createCompositeInternal, which builds an F23F24ResetSynPWMComposite with the
 * given parent widget and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.resetsynpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ui.ResetSynPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24ResetSynPWMCompositeSource extends ResetSynPWMCompositeSource {

	public F23F24ResetSynPWMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F23F24ResetSynPWMComposite(parent, style);
	}
}
