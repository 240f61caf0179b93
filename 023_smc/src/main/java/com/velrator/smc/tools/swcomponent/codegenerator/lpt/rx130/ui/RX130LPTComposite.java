/*
 * Adds nothing to LPTComposite; it gives RX130LPTCompositeSource a device-specific type to create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1.ui.LPTComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130LPTComposite extends LPTComposite {

	public RX130LPTComposite(Composite parent, int style) {
		super(parent, style);
	}

}
