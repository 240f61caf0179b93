/*
 * Panel for the PWM3 mode on this device family; it only passes parent and style on to
 * PWM3ModeComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.ui.PWM3ModeComposite;

import org.eclipse.swt.widgets.Composite;

public class F22PWM3Composite extends PWM3ModeComposite {

	public F22PWM3Composite(Composite parent, int style) {
		super(parent, style);
	}

}
