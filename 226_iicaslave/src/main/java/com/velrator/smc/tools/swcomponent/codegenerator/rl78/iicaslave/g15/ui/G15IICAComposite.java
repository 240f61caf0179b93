package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.ui.IICAslaveLayout;

import org.eclipse.swt.widgets.Composite;

public class G15IICAComposite extends IICAslaveLayout {
	public G15IICAComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The widgets can only be disposed after super.initializeUI() creates them. G15IICAslave masks
	 * the matching options.
	 */
	@Override
	protected void initializeUI() {
		super.initializeUI();

		// remove "System clock" group from GUI
		grpClockMode.dispose();
		// remove "Input mode function" group from GUI
		grpInputMode.dispose();
		// remove fast_plus mode checkbox from operation mode
		btnFastPlus.dispose();
	}

}
