/*
 * Slave settings panel that hides the duty and dead-time groups when the allocatable lacks the
 * matching options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class F1KHSlaveComosite extends SlaveComposite{

	public F1KHSlaveComosite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// The adapter must not be null, or the next line throws NullPointerException.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optextduty= options.getOption("dutyvalue");
		IOption opdtime= options.getOption("dtvalue");
		// A missing "dutyvalue" option means the duty group is disposed.
		if(optextduty == null){
			grpPwmDutySetting.dispose();
		}
		if(opdtime == null){
			grpdts.dispose();
		}
		 // Disposal happens before base setup, so super.initializeUI runs with those groups
		 // already disposed.
		 super.initializeUI();
	  }

}
