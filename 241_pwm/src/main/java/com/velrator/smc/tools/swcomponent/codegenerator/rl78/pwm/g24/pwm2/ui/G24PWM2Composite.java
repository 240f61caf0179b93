/*
 * Gives the G24 TRG mode its own panel type while reusing the PWM2 mode panel as it is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2.ui.PWM2ModeComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * UI group for G24 TRG
 *
 *
 */
public class G24PWM2Composite extends PWM2ModeComposite {

	public G24PWM2Composite(Composite parent, int style) {
		super(parent, style);

	}


}
