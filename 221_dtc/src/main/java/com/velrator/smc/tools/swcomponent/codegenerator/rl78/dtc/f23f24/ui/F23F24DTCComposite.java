/*
 * Gives the F23/F24 DTC panel its own type, adding only a pass-through constructor to
 * DTCDComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24DTCComposite extends DTCDComposite {

	public F23F24DTCComposite(Composite parent, int style) {
		super(parent, style);
	}
}
