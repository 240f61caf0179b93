/*
 * Settings panel that reuses the inherited SPI mode layout but drops the SSL2 check box and its
 * polarity combo.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.ui.RX231SPIModeComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23WSPIModeComposite extends RX231SPIModeComposite {

	public RX23WSPIModeComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		// These widgets exist only after super.initializeOption() has built them, so the disposal
		// must stay after that call.
		chkSSLA2.dispose();
		cmbSSLA2Pol.dispose();
	}
}
