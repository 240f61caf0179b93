/*
 * Gives the reset-synchronous PWM composite source a panel factory that returns the variant with
 * the two warning labels removed, and keeps everything else from the parent source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.resetsynpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ui.ResetSynPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25ResetSynPWMCompositeSource extends ResetSynPWMCompositeSource {
	
	public F25ResetSynPWMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// This overrides the parent's factory, so callers of the inherited source get this panel
		// without any other change.
		return new F25ResetSynPWMComposite(parent, style);
	}
}
