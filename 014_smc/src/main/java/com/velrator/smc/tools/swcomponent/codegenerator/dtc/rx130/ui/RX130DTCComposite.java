/*
 * Builds the RX130 DTC panel from the RX64M one and caps the base address input according to the
 * ROM size.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130DTCComposite extends RX64MDTCComposite {
	public RX130DTCComposite(Composite parent, int style, int romSize) {
		super(parent, style);
		// Sizes 384 and 512 share 49151, and any unlisted size, such as 64, gets 10239.
		if(romSize == 128){
			setBaseAddressMax(16383);
		} else if (romSize == 256) {
			setBaseAddressMax(32767);
		} else if (romSize == 512 || romSize == 384) {
			setBaseAddressMax(49151);
		} else {
			setBaseAddressMax(10239);
		}
		
	}
}
