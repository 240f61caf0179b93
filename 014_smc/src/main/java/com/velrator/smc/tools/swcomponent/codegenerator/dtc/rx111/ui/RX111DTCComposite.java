/*
 * RX111 DTC widget; layout and behaviour come unchanged from the RX113 composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.ui.RX113DTCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111DTCComposite extends RX113DTCComposite {

	public RX111DTCComposite(Composite parent, int style) {
		super(parent, style);
	}
}
