/*
 * Builds the inherited input position detection panel, then disposes three of its input setting
 * groups, one more than the C1M TAUD panel removes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite of TAUJs
 *
 */
public class C1MTAUJInputPDComposite extends InputPositionDetectionComposite {

	public C1MTAUJInputPDComposite(Composite parent, int style) {
		super(parent, style);		
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();		
		//Dispose groups
		grpInputSetting.dispose();
		grpInpSetting.dispose();
		groupInputSetting.dispose();
	}
	

}
