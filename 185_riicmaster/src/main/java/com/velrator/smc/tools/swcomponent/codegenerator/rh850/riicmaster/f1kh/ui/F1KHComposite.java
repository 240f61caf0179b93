/*
 * Reuses the RIIC master settings layout for F1KH and removes the drive strength caution label
 * after the superclass builds that section.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui.RiicMasterLayout;

import org.eclipse.swt.widgets.Composite;

/**
 * <code>F1KHComposite</code>
 *
 */
public class F1KHComposite extends RiicMasterLayout
{
    public F1KHComposite(Composite parent, int style)
    {
        super(parent, style);
    }

	@Override
	protected void initDriveStrengthSettingGUI() {
		super.initDriveStrengthSettingGUI();
		
		// The null check covers a layout where the label was never created; disposing removes it
		// from the page.
		if (lblDriveStrengthCaution != null) lblDriveStrengthCaution.dispose();
	}

}
