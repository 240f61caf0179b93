/*
 * RX66T DMAC settings panel that inherits all widgets and the channel-dependent interrupt caption
 * from the RX71M panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx71m.ui.RX71MDMACComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TDMACComposite extends RX71MDMACComposite {

	public RX66TDMACComposite(Composite parent, int style) {
		super(parent, style);
	}
}
