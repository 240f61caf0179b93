/*
 * Provides the per-item DTC panel, identical to the RX64M item panel because the constructor only
 * delegates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231DTCItemComposite extends RX64MDTCItemComposite {

	public RX231DTCItemComposite(Composite parent, int style) {
		super(parent, style);
	}

	

}
