/*
 * Gives RX130 its own REMC composite type; it only forwards parent and style to REMCComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.ui.REMCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130REMCComposite extends REMCComposite {
	public RX130REMCComposite(Composite parent, int style) {
		super(parent, style);
	}
}
