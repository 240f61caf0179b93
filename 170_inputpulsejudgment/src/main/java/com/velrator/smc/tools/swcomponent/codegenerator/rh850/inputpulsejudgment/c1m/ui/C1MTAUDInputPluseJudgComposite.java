/*
 * Reuses the inherited input pulse judgment panel for a C1M TAUD channel, but disposes both
 * input-setting groups once the inherited UI has been built, so the panel shows neither of them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.ui.InputPulseJudgmentComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDInputPluseJudgComposite extends InputPulseJudgmentComposite {

	public C1MTAUDInputPluseJudgComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();
		this.groupInputSetting.dispose();
		this.grpInputSetting.dispose();
	}
	
}
