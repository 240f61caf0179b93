/*
 * Gives the F23/F24 DTC Dn panel its own type, adding only a pass-through constructor to
 * DTCDnComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDnComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24DTCDnComosite extends DTCDnComposite{

	public F23F24DTCDnComosite(Composite parent, int style) {
		super(parent, style);
	}
}
