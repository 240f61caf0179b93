/*
 * Builds the RX113 POE settings panel by passing the SWT parent and style straight to
 * RX130POEComposite, adding no behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.ui.RX130POEComposite;

import org.eclipse.swt.widgets.Composite;

public class RX113POEComposite extends RX130POEComposite {

	public RX113POEComposite(Composite parent, int style) {
		super(parent, style);
	}
}
