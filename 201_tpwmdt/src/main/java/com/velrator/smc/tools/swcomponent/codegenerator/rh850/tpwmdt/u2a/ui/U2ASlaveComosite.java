/*
 * Slave settings panel that removes any option group the allocatable does not define before the
 * shared slave UI is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class U2ASlaveComosite extends SlaveComposite {

	public U2ASlaveComosite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Both options are looked up by name on the allocatable's option source. A missing option
		// means its group is disposed before super.initializeUI runs.
		IOption optextduty = options.getOption("dutyvalue");
		IOption opdtime = options.getOption("dtvalue");

		// Remove setting groups whose options are not defined
		if(optextduty == null)
		{
			grpPwmDutySetting.dispose();			
		}
		if(opdtime == null)
		{
			grpdts.dispose();			
		}
		super.initializeUI();
	}
}
