/*
 * Top-level port composite for this family; it adds nothing beyond forwarding parent and style to
 * its superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class F25PortComposite extends PortComposite {

	public F25PortComposite(Composite parent, int style) {
		super(parent, style);
	}
}
