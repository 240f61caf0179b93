/*
 * Slave settings panel for this device family; it inherits everything from SlaveComposite
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHSlaveComosite extends SlaveComposite {

	public F1KHSlaveComosite(Composite parent, int style) {
		super(parent, style);
	}

}
