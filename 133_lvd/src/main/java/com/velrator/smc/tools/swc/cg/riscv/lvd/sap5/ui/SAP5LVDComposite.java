/*
 * Builds the SAP5 LVD settings panel by running the inherited UI setup, then disposing widgets
 * that do not apply to the allocatable's level-0 channel: channel "0" loses interrupt and reset
 * settings, others lose start settings.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.lvd.ip1.ui.LVDnComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

import org.eclipse.swt.widgets.Composite;

public class SAP5LVDComposite extends LVDnComposite {

	public SAP5LVDComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI() {
		// Must run first, so the widgets exist before any are disposed.
		super.initializeUI();
		
		// Compared as a string; a null value falls to the else branch.
		String value = this.getAllocatable().getChannel(ChannelLevel.Level0);
		
		// Remove unused widgets.
		if ("0".equals(value)) {
			// Channel 0 : no interrupt or reset settings
			grpInterruptSetting.dispose();
			lblVolCircuitMode.dispose();
			cmbVolCircuitMode.dispose();
			lblVolResetNeg.dispose();
			cmbVolResetNeg.dispose();
		} else {
			// Other channels : no start settings
			grpStartSetting.dispose();
		}
	}

}
