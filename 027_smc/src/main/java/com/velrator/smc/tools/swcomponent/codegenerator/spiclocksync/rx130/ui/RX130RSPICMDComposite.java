/*
 * Reuses the RX64M RSPI command panel unchanged for the RX130, passing the parent and SWT style
 * straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m.ui.RX64MRSPICMDComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130RSPICMDComposite extends RX64MRSPICMDComposite {

	public RX130RSPICMDComposite(Composite parent, int style) {
		super(parent, style);
	}

}
