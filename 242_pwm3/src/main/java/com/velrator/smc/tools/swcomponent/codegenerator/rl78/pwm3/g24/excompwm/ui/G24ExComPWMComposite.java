/*
 * G24 settings panel for the extended complementary PWM component. It sets the actual-value label
 * to the ClockFrequency message before the superclass builds the UI. Afterwards it disposes the
 * clock-edge label and combo when no clock-edge option is bound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm.ui.ExtendComPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class G24ExComPWMComposite extends ExtendComPWMComposite {

	public G24ExComPWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		lblActualValue.setText(Messages.ClockFrequency);
		super.initializeUI();
		// For RL78/G24 20 pins, clock source does not have TIRD00 input pin.
		if (optClockEdge == null) {
			lblEdge.dispose();
			cmbEdge.dispose();
		}
	}

}
