/*
 * Builds the inherited input position detection panel, then disposes two of its input setting
 * groups, so the C1M TAUD view shows the base UI without them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * @ingroup -
 * @ingroup HAL-Software-Components-Composite
 * 
 */
public class C1MTAUDInputPDComposite extends
		InputPositionDetectionComposite {

	public C1MTAUDInputPDComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		
		//Dispose group of C1M
		groupInputSetting.dispose();
		grpInputSetting.dispose();
		
	}
}
