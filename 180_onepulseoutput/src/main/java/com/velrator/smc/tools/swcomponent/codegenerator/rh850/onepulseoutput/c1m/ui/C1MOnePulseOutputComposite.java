/*
 * Hides the replace-input and TAUD input-select setting groups of the inherited one-pulse output
 * panel when the allocatable's option source lacks the matching option, then runs the base UI
 * initialization.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.ui.OnePulseOutputComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class C1MOnePulseOutputComposite extends OnePulseOutputComposite{

	public C1MOnePulseOutputComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The groups are disposed before super.initializeUI, so the base setup runs on the already
		// reduced panel.
		if(options.getOption("Replaceinput")==null){
			grpInputSetting.dispose();
		}
		if(options.getOption("taudinputsel")==null){
			grptaudinputsel.dispose();
		}
		super.initializeUI();
	}



}
