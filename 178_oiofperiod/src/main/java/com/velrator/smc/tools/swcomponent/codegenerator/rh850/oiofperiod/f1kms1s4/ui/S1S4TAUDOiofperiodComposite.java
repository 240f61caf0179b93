/*
 * Uses the shared settings panel for a TAUD channel, disposing only its TAUJ input group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4TAUDOiofperiodComposite extends OiofperiodComposite {


	public S1S4TAUDOiofperiodComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		
		grpInputSettingTAUJ.dispose();
	}
}
