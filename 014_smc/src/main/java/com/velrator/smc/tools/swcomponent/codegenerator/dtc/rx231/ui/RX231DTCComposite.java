/*
 * Builds the RX64M DTC settings panel and caps the base address at 0x7FFF when ramSize is at most
 * 32, or at 0xFFFF otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231DTCComposite extends RX64MDTCComposite {

	public RX231DTCComposite(Composite parent, int style, int ramSize) {
		super(parent, style);
		 if (ramSize <= 32) {
				setBaseAddressMax(0x7FFF);
			} else {
				setBaseAddressMax(0xFFFF);
			}
	}
}
