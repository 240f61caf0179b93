/*
 * Reuses the base input period count detection panel but strips both input setting groups. It
 * disposes them after the base UI has been built, so none of their controls remain.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDInputPerCDetectionComposite extends InputPeriodCountDetectionComposite {

	public C1MTAUDInputPerCDetectionComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		groupInputSetting.dispose();
		grpInputSetting.dispose();
	}

}
