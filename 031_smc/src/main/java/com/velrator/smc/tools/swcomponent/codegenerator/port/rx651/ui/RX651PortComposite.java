/*
 * RX651 port panel that adds nothing to PortComposite; it exists as the type that
 * RX651PortCompositeSource builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651PortComposite extends PortComposite {

	public RX651PortComposite(Composite parent, int style) {
		super(parent, style);
	}
}
