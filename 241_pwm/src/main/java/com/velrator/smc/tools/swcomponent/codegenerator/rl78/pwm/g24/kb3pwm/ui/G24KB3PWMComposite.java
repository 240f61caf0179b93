/*
 * Gives this KB3 PWM mode its SWT settings page by reusing the shared KB3PWMModeComposite
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm.ui.KB3PWMModeComposite;

import org.eclipse.swt.widgets.Composite;

public class G24KB3PWMComposite extends KB3PWMModeComposite {

	public G24KB3PWMComposite(Composite parent, int style) {
		super(parent,style);
	}
}
