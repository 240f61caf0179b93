/*
 * Panel variant that keeps the inherited layout but overrides both drive strength hooks with empty
 * bodies, so no drive strength widgets are created or initialised.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui.RiicMasterLayout;

import org.eclipse.swt.widgets.Composite;

public class U2BComposite extends RiicMasterLayout {
	
	public U2BComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Super is not called, which suppresses the inherited initialisation.
	 */
	@Override
	protected void initDriveStrengthSettingGUI()
	{
	}

	@Override
	protected void createDriveStrengthSettingGUI(Composite parent, int style) 
	{
	}
}
