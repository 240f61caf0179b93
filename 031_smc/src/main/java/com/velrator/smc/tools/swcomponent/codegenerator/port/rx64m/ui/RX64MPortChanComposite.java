/*
 * Reuses the PortChanComposite panel but disposes its inherited cmbHighdriveAll widget as soon as
 * the parent constructor has built it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MPortChanComposite extends PortChanComposite {

	public RX64MPortChanComposite(Composite parent, int style) {
		super(parent, style);
		cmbHighdriveAll.dispose();
	}
	
	
}
