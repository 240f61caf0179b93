/*
 * Provides the RX130 DTC item settings panel, matching the layout and behavior of the RX64M item
 * panel it extends.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130DTCItemComposite extends RX64MDTCItemComposite {

	public RX130DTCItemComposite(Composite parent, int style) {
		super(parent, style);
	}
}
