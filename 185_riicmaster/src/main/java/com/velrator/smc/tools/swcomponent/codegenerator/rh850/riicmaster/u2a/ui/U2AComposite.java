/*
 * Settings panel variant that builds the inherited drive strength section and then removes the
 * caution label when the allocatable's level-0 channel is "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui.RiicMasterLayout;

import org.eclipse.swt.widgets.Composite;

public class U2AComposite extends RiicMasterLayout {
	
	public U2AComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initDriveStrengthSettingGUI()
	{
		// The inherited setup runs first, so the caution label can exist before it is removed.
		// Disposing an SWT widget takes it off its parent composite.
		super.initDriveStrengthSettingGUI();
		// The drive strength caution is not shown for Unit=0
		String unitStr = getAllocatable().getChannel(ChannelLevel.Level0);
		if(unitStr.equals("0") && lblDriveStrengthCaution != null)
		{
			lblDriveStrengthCaution.dispose();
		}
	}
}
