/*
 * Adapts the inherited MTU interrupt group for RX24T: only the A and V priority controls are kept,
 * each moved under its checkboxes, and then the base createADSMset runs.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx66t.ui.RX66TMTUComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX24TMTUComposite extends RX66TMTUComposite {

	public RX24TMTUComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createADSMset() {
		// group interrupt
		glgrpInt.numColumns = 2;
		glgrpInt.horizontalSpacing = 40;
		grpInt.setLayout(glgrpInt);

		// checkbutton on grpInt
		chkTgia.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		chkTgib.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1));
		chkTciv.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
				3, 1));
		chkTciu.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
				3, 1));
		lblPrioB.dispose();
		cmbPrioB.dispose();
		lblPrioU.dispose();
		cmbPrioU.dispose();
		// Each moveBelow(chkTgib) puts its widget directly after the checkbox, so moving the combo
		// first and the label second gives the order TGIB, label, combo.
		cmbPrioA.moveBelow(chkTgib);
		lblPrioA.moveBelow(chkTgib);
		cmbPrioV.moveBelow(chkTciu);
		lblPrioV.moveBelow(chkTciu);
		super.createADSMset();
	}
}
