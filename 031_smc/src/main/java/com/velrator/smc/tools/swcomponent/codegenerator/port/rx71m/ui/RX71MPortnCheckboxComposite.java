/*
 * RX71M per-port checkbox composite; it inherits everything from PortnCheckboxComposite and only
 * forwards parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MPortnCheckboxComposite extends PortnCheckboxComposite{

	public RX71MPortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}

}
