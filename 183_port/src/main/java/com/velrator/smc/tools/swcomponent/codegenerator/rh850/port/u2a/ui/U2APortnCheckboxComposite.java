/*
 * Port-enable checkbox panel that adds nothing to PortnCheckboxComposite beyond forwarding parent
 * and style to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class U2APortnCheckboxComposite extends PortnCheckboxComposite {

	public U2APortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}

}
