/*
 * RX113 mode panel that removes the priority, swap and AutoStp controls after the ip1b panel
 * builds them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPIMode1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX113SPIModeComposite extends SPIMode1BComposite {
	
	public RX113SPIModeComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeOption() {
		super.initializeOption();
		// Only the two priority pairs are checked for disposal first; the swap controls and
		// grpAutoStp are disposed without a check.
		if(!lblPriRx.isDisposed()){
			lblPriRx.dispose();
			cmbPriRx.dispose();
		}
		if(!lblPriEx.isDisposed()){
			lblPriEx.dispose();
			cmbPriEx.dispose();
		}
		lblSwap.dispose();
		rdoSwEn.dispose();
		rdoSwDis.dispose();
		grpAutoStp.dispose();
	}
}
