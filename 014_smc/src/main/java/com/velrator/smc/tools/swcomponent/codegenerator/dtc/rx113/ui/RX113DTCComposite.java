/*
 * Supplies the RX113 DTC settings panel by reusing the DTCIP2 panel, adding no widgets or behavior
 * of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui.DTCIP2Composite;

import org.eclipse.swt.widgets.Composite;

public class RX113DTCComposite extends DTCIP2Composite {

	public RX113DTCComposite(Composite parent, int style) {
		super(parent, style);

	}
}
