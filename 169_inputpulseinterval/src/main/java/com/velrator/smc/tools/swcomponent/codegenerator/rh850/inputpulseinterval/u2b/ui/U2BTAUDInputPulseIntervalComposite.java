package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Panel of the U2B TAUD input pulse interval measurement: the ip2 panel without the input groups
 * whose option the allocatable masks (replace-input, TAUD input selection and TAUJTTIN selection).
 */
public class U2BTAUDInputPulseIntervalComposite extends InputPulseIntervalComposite {

	public U2BTAUDInputPulseIntervalComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		IAllocatableOptionSource options = (IAllocatableOptionSource) getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("Replaceinput") == null) {
			grpInputSetting.dispose();
		}
		if (opTAUDTTINSelection == null) {
			grpInpSetting.dispose();
		}
		if (options.getOption("TAUJTTINselection") == null) {
			groupInputSetting.dispose();
		}
	}
}
