package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Panel of the U2A TAUD and TAUJ input position detection: the ip2 panel without the input groups
 * whose option the allocatable masks. A TAUD channel keeps the replace-input (unit 2) or the TAUD
 * input selection (units 0 and 1), a TAUJ channel only its TAUJTTIN selection on TAUJ2/TAUJ3
 * channels 2 and 3.
 */
public class U2AInputPDComposite extends InputPositionDetectionComposite {

	public U2AInputPDComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("Replaceinput") == null) {
			grpInputSetting.dispose();
		}
		if (options.getOption("Taudselection") == null) {
			grpInpSetting.dispose();
		}
		if (options.getOption("TAUJTTINselection") == null) {
			groupInputSetting.dispose();
		}
	}
}
