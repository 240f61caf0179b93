/*
 * Builds the PWM3 mode composite and differs from its base in one respect: it sets the clock
 * label's text to Messages.ClockFrequency before the inherited UI setup in super.initializeUI
 * runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.ui.PWM3ModeComposite;

import org.eclipse.swt.widgets.Composite;

public class G24PWM3Composite extends PWM3ModeComposite{

	public G24PWM3Composite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI(){
		lblClockActValue.setText(Messages.ClockFrequency);
		super.initializeUI();
	}
}
