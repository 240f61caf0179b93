/*
 * Adds no behaviour to the inherited port panel; it serves as the concrete panel class that its
 * source constructs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231PortComposite extends PortComposite {

	public RX231PortComposite(Composite parent, int style) {
		super(parent, style);
	}
}
