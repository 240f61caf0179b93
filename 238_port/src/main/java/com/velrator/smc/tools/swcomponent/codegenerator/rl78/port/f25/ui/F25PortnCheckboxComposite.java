/*
 * Checkbox composite for a port group, passing the SWT parent and style unchanged to the inherited
 * checkbox composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class F25PortnCheckboxComposite extends PortnCheckboxComposite {

	public F25PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}
}
