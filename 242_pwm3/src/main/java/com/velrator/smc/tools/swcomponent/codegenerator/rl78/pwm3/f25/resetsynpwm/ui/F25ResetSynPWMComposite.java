/*
 * A reset-synchronous PWM settings panel that builds the inherited layout and then disposes two of
 * its warning labels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.resetsynpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ui.ResetSynPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class F25ResetSynPWMComposite extends ResetSynPWMComposite {
	
	public F25ResetSynPWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		
		// Disposing removes the labels from the panel entirely, so any later code that touches
		// these fields on this subclass would meet disposed widgets.
		lblSlowWarningC0.dispose();
		lblSlowWarningD1.dispose();
	}
}
