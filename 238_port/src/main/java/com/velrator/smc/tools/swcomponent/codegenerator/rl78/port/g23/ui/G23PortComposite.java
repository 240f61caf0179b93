/*
 * Port panel that adds nothing to PortComposite; its constructor only forwards parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class G23PortComposite extends PortComposite {

	public G23PortComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
