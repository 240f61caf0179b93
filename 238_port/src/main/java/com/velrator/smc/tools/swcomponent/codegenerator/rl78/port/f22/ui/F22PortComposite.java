package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite for the F22 port.
 */
public class F22PortComposite extends PortComposite {

	/**
	 * Constructor of the class, all the initialize for the super class is needed 
	 */
	public F22PortComposite(Composite parent, int style) {
		// Adds nothing of its own; widgets and layout come from the ip2 PortComposite.
		super(parent,style);
	}

}
