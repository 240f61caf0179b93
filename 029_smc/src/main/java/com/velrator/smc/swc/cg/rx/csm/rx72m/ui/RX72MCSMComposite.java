/*
 * Adapts the IP7 continuous scan mode settings panel for the RX72M. Before the inherited option
 * setup runs, it records whether the edited component reports the RX72M device. On a 100-pin
 * package's channel 1, it then discards the analog input mode group once the inherited channel-1
 * UI is built.
 */
package com.velrator.smc.swc.cg.rx.csm.rx72m.ui;

import com.velrator.smc.swc.cg.rx.csm.ip7.ui.CSMIP7Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;

import org.eclipse.swt.widgets.Composite;

public class RX72MCSMComposite extends CSMIP7Composite {
	private boolean isRX72M = false;

	public RX72MCSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		// Set before super.initializeOption so the flag is ready if that step reaches
		// initializeCh1UI.
		if (getAllocatable() instanceof AbstractCSM) {
			AbstractCSM csm = (AbstractCSM) getAllocatable();
			if ("RX72M".equals(csm.getDevice())) {
				isRX72M = true;
			}
		}
		super.initializeOption();
	}

	@Override
	protected void initializeCh1UI() {
		super.initializeCh1UI();
		if (isRX72M && "100".equals(pinCount) && ("1").equals(channel)) {
			// Disposing after super builds the group removes it from the already created channel-1
			// layout.
			grpAnalogInputMode.dispose();
		}
	}

}
