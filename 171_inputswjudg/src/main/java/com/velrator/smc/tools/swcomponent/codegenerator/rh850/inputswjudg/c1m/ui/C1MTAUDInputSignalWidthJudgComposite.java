/*
 * Reuses the input signal width judgment settings panel but, once the inherited layout is built,
 * disposes both input setting groups so this variant shows neither.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2.ui.InputSignalWidthJudgmentComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDInputSignalWidthJudgComposite extends InputSignalWidthJudgmentComposite{

	public C1MTAUDInputSignalWidthJudgComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		
		// This runs after super.initializeUI() so that the inherited groups exist when they are
		// disposed.
		groupInputSetting.dispose();
		grpInputSetting.dispose();
	}
	
}
