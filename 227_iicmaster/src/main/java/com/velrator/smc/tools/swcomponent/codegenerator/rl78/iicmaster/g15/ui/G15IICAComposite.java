/*
 * Reuses the IICA master settings panel for this device family, then disposes the clock-mode group
 * and the fast-plus button once the inherited initializeUI has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G15IICAComposite extends IICAmasterComposite {

	public G15IICAComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();
		grpClockMode.dispose();
		btnFastPlus.dispose();
	}

}
