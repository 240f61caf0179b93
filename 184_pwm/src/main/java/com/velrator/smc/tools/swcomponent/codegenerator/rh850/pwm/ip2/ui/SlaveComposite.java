package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui;

import org.eclipse.swt.widgets.Composite;

/**
 * The same page as {@link com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.SlaveComposite}, for the ip2 devices.
 */
public class SlaveComposite extends com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.SlaveComposite {

	public SlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
