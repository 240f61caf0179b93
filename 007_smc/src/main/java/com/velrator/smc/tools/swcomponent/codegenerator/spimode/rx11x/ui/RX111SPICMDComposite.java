/*
 * RX111 command panel, identical to the RX113 one; it only forwards the constructor arguments.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui;

import org.eclipse.swt.widgets.Composite;

public class RX111SPICMDComposite extends RX113SPICMDComposite {

	public RX111SPICMDComposite(Composite parent, int style) {
		super(parent, style);
	}
}
