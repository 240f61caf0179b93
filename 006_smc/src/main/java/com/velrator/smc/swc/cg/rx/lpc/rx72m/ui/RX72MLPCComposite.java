/*
 * Settings panel that disposes the IRQ controls a smaller package cannot use, with the same
 * pin-count thresholds as the option masking in RX72MLPC.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui.RX71MLPCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72MLPCComposite extends RX71MLPCComposite {

	public RX72MLPCComposite(Composite parent, int style) { 
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// Disposal comes first, before the inherited setup runs; at 100 pins or fewer both blocks
		// below apply.
		updateUI();
		super.initializeUI();
	}

	private void updateUI() {
		int pincount = IP1Constants.getPinCount(getAllocatable().getProject());
		
		if (pincount <= 144) {
			IP1Constants.disposeControls(btnEnableIRQ13, lblIRQ13, cmbIRQ13, btnEnableIRQ14, lblIRQ14, cmbIRQ14, btnEnableIRQ15, lblIRQ15, cmbIRQ15);
		}
		if (pincount <= 100 ){
			IP1Constants.disposeControls(btnEnableIRQ11, lblIRQ11, cmbIRQ11, btnEnableIRQ12, lblIRQ12, cmbIRQ12);
		}
		
	}

}
