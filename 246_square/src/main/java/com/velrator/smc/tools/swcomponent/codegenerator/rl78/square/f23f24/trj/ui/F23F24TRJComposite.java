/*
 * Provides the TRJ settings panel for F23F24 with all of its behavior inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.ui.AbstractTRJComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24TRJComposite extends AbstractTRJComposite {

	public F23F24TRJComposite(Composite parent, int style) {
		super(parent, style);
	}

}
