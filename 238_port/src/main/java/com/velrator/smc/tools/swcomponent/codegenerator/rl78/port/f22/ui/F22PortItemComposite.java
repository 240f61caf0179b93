package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite for the F22 port item.
 */
public class F22PortItemComposite extends PortItemComposite {

	/**
	 * Constructor of the class, first parameter is the parent composite
	 * and second parameter is the style value 
	 */
	public F22PortItemComposite(Composite parent, int style) {
		// Adds nothing of its own; widgets and layout come from the ip2 PortItemComposite.
		super(parent,style);
	}

}
