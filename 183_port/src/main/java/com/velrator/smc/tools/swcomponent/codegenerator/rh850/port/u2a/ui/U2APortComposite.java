/*
 * Port panel that adds nothing to PortComposite and only forwards parent and style to the
 * inherited constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class U2APortComposite  extends PortComposite {

	public U2APortComposite(Composite parent, int style) {
		super(parent, style);
	}

}
