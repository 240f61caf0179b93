/*
 * Gives the F23/F24 DTC Hn panel its own type, adding only a pass-through constructor to
 * DTCHnComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCHnComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24DTCHnComosite extends DTCHnComposite{

	public F23F24DTCHnComosite(Composite parent, int style) {
		super(parent, style);
	}
}
