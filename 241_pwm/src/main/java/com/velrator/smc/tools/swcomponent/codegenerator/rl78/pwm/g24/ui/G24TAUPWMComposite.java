/*
 * Supplies the G24 TAU form of the PWM settings panel and adds nothing beyond what PWMComposite
 * already provides.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ui.PWMComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TAUPWMComposite  extends PWMComposite {
	
	public G24TAUPWMComposite(Composite parent, int style) {
		super(parent, style);
	}
}
