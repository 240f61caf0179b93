/*
 * Changes the inherited extended complementary PWM settings panel: once the parent has built its
 * slow-mode group, two message labels are set to empty text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm.ui.ExtendComPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24ExComPWMComposite extends ExtendComPWMComposite {

	public F23F24ExComPWMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void grpSlowMode() {
		super.grpSlowMode();
		lblSCKMessage.setText("");
		lblSOMessage_1.setText("");
	}
}
