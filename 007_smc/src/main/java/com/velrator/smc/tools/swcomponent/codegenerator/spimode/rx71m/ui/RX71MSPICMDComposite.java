/*
 * RX71M SPI command settings panel, identical to the shared 1B panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPICMD1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MSPICMDComposite extends SPICMD1BComposite {

	public RX71MSPICMDComposite(Composite parent, int style) {
		super(parent, style);
	}
}
