/*
 * Settings panel that reuses the RX23T layout but changes which pin-related widgets are disposed.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx13t.ui;

import com.velrator.smc.swc.cg.rx.normalmode.rx23t.ui.RX23TNMComposite;

import org.eclipse.swt.widgets.Composite;

public class RX13TNMComposite extends RX23TNMComposite {

	public RX13TNMComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Replaces the superclass step without calling it, so only these four AdSrc1/ADSM1 widgets are
	 * removed.
	 */
	@Override
	protected void disposePinGUI() {
		chkADSM1.dispose();
		super.lblAdSrc1.dispose();
		cmbAdSrc1.dispose();
		htkAdSrc1.dispose();
	}
}
