package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite for the F22 port channel.
 */
public class F22PortChanComposite extends PortChanComposite {

	/**
	 * Constructor of the class, all the initialize for the super class is needed
	 */
	public F22PortChanComposite(Composite parent, int style) {
		// Adds nothing of its own; all widgets and layout come from the ip2 PortChanComposite.
		super(parent,style);
	}

}
