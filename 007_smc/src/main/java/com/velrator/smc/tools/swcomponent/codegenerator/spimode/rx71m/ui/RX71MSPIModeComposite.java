/*
 * RX71M SPI mode panel. It removes the byte swap controls after the 1B layout, matching the masked
 * Swap option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPIMode1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MSPIModeComposite extends SPIMode1BComposite {

	public RX71MSPIModeComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void updateLayoutbyMode1B() {
		super.updateLayoutbyMode1B();
		// Disposed with no prior check, so the label and both radio buttons must still exist at
		// this point.
		lblSwap.dispose();
		rdoSwDis.dispose();
		rdoSwEn.dispose();
	}

}
