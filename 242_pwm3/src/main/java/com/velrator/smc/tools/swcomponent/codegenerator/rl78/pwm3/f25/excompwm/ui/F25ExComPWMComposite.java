/*
 * An extended complementary PWM settings panel that keeps the inherited layout but blanks the text
 * of two inherited message labels once that layout is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm.ui.ExtendComPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class F25ExComPWMComposite extends ExtendComPWMComposite {
	
	public F25ExComPWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// The parent's initializeUI runs first, so both labels exist here; setting empty text
		// keeps them in the layout rather than disposing them.
		lblSCKMessage.setText("");
		lblSOMessage_1.setText("");
	}
}
