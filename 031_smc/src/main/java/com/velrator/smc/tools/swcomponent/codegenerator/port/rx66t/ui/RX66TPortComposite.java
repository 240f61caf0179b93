/*
 * Top-level port composite that adds nothing and takes all layout and behaviour from
 * PortComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TPortComposite extends PortComposite {

	public RX66TPortComposite(Composite parent, int style) {
		super(parent, style);
	}

	
}
