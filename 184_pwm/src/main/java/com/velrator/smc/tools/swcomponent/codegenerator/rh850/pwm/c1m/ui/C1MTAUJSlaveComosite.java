package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Slave settings page for C1M TAUJ. It adds nothing to the shared SlaveComposite layout.
 */
public class C1MTAUJSlaveComosite extends SlaveComposite {

	

	public C1MTAUJSlaveComosite(Composite parent, int style) {
		super(parent, style);
	}
	
	
	

}
