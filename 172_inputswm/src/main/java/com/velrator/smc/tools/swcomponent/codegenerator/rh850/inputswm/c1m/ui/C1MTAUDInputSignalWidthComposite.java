/*
 * Builds the TAUD input-signal-width panel by running the base layout and then disposing both
 * groupInputSetting and grpInputSetting, so neither group is shown.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.ui.InputSignalWidthComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDInputSignalWidthComposite extends InputSignalWidthComposite {

	/**
	 * Constructor
	 *
	 */
	public C1MTAUDInputSignalWidthComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Function for UI initialization
	 */
	@Override
	protected void initializeUI() {
		/** Call initializeUI in base class */
		super.initializeUI();
		
		groupInputSetting.dispose();
		grpInputSetting.dispose();
	}
}
