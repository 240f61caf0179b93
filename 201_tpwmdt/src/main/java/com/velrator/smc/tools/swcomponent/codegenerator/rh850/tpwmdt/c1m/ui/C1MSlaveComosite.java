/*
 * Slave settings composite that disposes the duty and dead-time groups when the allocatable has no
 * "dutyvalue" or "dtvalue" option. The disposal happens before the inherited UI initialisation
 * runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class C1MSlaveComosite extends SlaveComposite{

	public C1MSlaveComosite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// Both options are read from the allocatable's option source, so each group is kept only
		// when its option exists for this allocatable.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optextduty = options.getOption("dutyvalue");
		IOption opdtime = options.getOption("dtvalue");
		if(optextduty == null) {
			grpPwmDutySetting.dispose();
		}

		if(opdtime == null) {
			grpdts.dispose();
		}
		super.initializeUI();
	}

}
