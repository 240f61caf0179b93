/*
 * Base composite with its baud-rate label and text field and its TAUJ input-setting group
 * disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHTAUBOiofperiodComposite extends OiofperiodComposite {

	public F1KHTAUBOiofperiodComposite(Composite parent, int style) {
		super(parent, style);

	}

	protected void initializeUI() {
		// The base method must run first, because it creates the widgets disposed below.
		super.initializeUI();
		lblBaudrate.dispose();
		txtBaudrate.dispose();
		grpInputSettingTAUJ.dispose();
	}
}
