/*
 * RX113 command panel that adds nothing to the ip1b command panel and only forwards its
 * constructor arguments.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPICMD1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX113SPICMDComposite extends SPICMD1BComposite{

	public RX113SPICMDComposite(Composite parent, int style) {
		super(parent, style);
	}

}
