/*
 * Extends the shared reset-synchronous PWM panel for F23/F24 parts: after the parent builds the
 * UI, the C0 and D1 slow-mode warning labels are set to empty text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.resetsynpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ui.ResetSynPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24ResetSynPWMComposite extends ResetSynPWMComposite {
	
	public F23F24ResetSynPWMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void initializeUI() {
		super.initializeUI();
		
		lblSlowWarningC0.setText("");
		
		lblSlowWarningD1.setText("");
	}
	
}
