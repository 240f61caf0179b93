/*
 * Builds the full base composite, then disposes only the TAUJ input-setting group, so the
 * baud-rate controls stay visible.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHTAUDOiofperiodComposite extends OiofperiodComposite {

	public F1KHTAUDOiofperiodComposite(Composite parent, int style) {
		super(parent, style);

	}

	protected void initializeUI() {
		super.initializeUI();
		grpInputSettingTAUJ.dispose();
	}
}
