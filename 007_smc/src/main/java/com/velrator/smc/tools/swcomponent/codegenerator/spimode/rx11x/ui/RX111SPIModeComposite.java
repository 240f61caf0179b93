/*
 * RX111 mode panel that, after the RX113 setup, disposes the SSL check boxes and polarity combos
 * the package lacks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui;

import org.eclipse.swt.widgets.Composite;

public class RX111SPIModeComposite extends RX113SPIModeComposite {

	public RX111SPIModeComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeOption() {
		super.initializeOption();
		// Checking chkSSLA1 alone keeps a repeated call from disposing these widgets again; "36"
		// removes the SSLA1, SSLA2 and SSLA3 pairs, while 48 and 40 remove SSLA1 and SSLA3.
		if (!chkSSLA1.isDisposed()) {
			if ("48".equals(pinCount) || "40".equals(pinCount) || "36".equals(pinCount)) {
				chkSSLA1.dispose();
				cmbSSLA1Pol.dispose();
				chkSSLA3.dispose();
				cmbSSLA3Pol.dispose();
			}
			if ("36".equals(pinCount)) {
				chkSSLA2.dispose();
				cmbSSLA2Pol.dispose();
			}
		}
	}
	
}
