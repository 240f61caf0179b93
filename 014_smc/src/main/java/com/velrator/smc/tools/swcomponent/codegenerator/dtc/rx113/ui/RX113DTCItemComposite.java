/*
 * Provides the per-item RX113 DTC settings panel, taking all layout and behavior from the DTCIP2
 * item panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui.DTCIP2ItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX113DTCItemComposite extends DTCIP2ItemComposite {

	public RX113DTCItemComposite(Composite parent, int style) {
		super(parent, style);
	}
}
