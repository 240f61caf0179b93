/*
 * Settings panel for the RX111 SCI that reuses the RX113 SCI panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui.RX113SCIComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111SCIComposite extends RX113SCIComposite {

	public RX111SCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// It only delegates, so setup matches the RX113 panel.
		super.initializeUI();
	}

}
