package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui;

import org.eclipse.swt.widgets.Composite;

/**
 * The same page as {@link com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.PWMComposite}, for the ip2 devices.
 */
public class PWMComposite extends com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.PWMComposite {

	public PWMComposite(Composite parent, int style) {
		super(parent, style);
	}
}
