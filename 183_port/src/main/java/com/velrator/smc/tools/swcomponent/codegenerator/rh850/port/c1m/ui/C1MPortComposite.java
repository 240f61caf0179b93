/*
 * Port-level panel for C1M that adds nothing to PortComposite and passes parent and style straight
 * through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MPortComposite extends PortComposite {
	
	public C1MPortComposite(Composite parent, int style) {
		super(parent, style);
	}
}
