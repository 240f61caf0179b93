/*
 * RX71M port composite that adds nothing to PortComposite; the constructor just forwards parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MPortComposite extends PortComposite{


	public RX71MPortComposite(Composite parent, int style) {
		super(parent, style);
	}

}
