/*
 * Settings panel for an RX66T SPI command, using the shared 1B command panel unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPICMD1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TSPICMDComposite extends SPICMD1BComposite {

	public RX66TSPICMDComposite(Composite parent, int style) {
		super(parent, style);
	}
}
