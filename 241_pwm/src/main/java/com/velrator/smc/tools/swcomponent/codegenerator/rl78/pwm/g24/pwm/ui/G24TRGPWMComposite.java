/*
 * G24 name for TRGPWMComposite; it adds nothing and only passes parent and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm.ui.TRGPWMComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * @see TRGPWMComposite
 *
 */
public class G24TRGPWMComposite extends TRGPWMComposite {

	public G24TRGPWMComposite(Composite parent, int style) {
		super(parent, style);
	}

}
