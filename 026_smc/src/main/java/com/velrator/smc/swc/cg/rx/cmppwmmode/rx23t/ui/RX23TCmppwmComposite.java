/*
 * Removes the AdSrc1 and ADSM1 widgets from the RX24T layout, then applies pin-count changes for
 * RX23T. It replaces the 64-pin handling of the parent class with its own 48-pin and 52-pin
 * handling.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx23t.ui;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx24t.ui.RX24TCmppwmComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX23TCmppwmComposite extends RX24TCmppwmComposite {

	public RX23TCmppwmComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void disposePinGUI() {
		// This fully overrides the parent method, so RX24T's 64-pin noise-filter disposal never
		// runs here.
		lblAdSrc1.dispose();
		cmbAdSrc1.dispose();
		htkAdSrc1.dispose();
		chkADSM1.dispose();
		pinDiff();
	}
	
	protected void pinDiff(){
		// With 48 pins the whole external clock group goes. With 52 pins, only ExtNoiseB goes and
		// ExtNoiseA widens to two columns to fill its cell.
		if (pinCount == 48) {
			grpExtClk.dispose();
		} 
		else if (pinCount == 52) {
			chkExtNoiseB.dispose();
			chkExtNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		}
	}
}
