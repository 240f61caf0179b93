/*
 * Reshapes the inherited RX66T PWM panel for this device. The interrupt group gets two columns,
 * the B, D, E and F priority controls are removed, and the remaining priority combos are moved
 * under their trigger checkboxes. createADSMset makes its changes before calling super.
 * updateLayoutbyMode and initializeOption call super first and then adjust the result, including
 * removing ExtNoiseB on 64 pins and PrioC outside MTU7.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx66t.ui.RX66TPWMComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX24TPWMComposite extends RX66TPWMComposite {

	public RX24TPWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createADSMset(){
		// These changes come before super.createADSMset runs, so it runs on the reduced set of
		// controls.
		glgrpInt.numColumns=2;
		glgrpInt.horizontalSpacing=40;
		grpInt.setLayout(glgrpInt);
		chkTgia.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkTgib.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkTgic.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkTgid.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkTgie.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkTgif.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkTciv.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		lblPrioB.dispose();
		cmbPrioB.dispose();
		lblPrioD.dispose();
		cmbPrioD.dispose();
		lblPrioE.dispose();
		cmbPrioE.dispose();
		lblPrioF.dispose();
		cmbPrioF.dispose();
		// Both are moved below chkTciv, combo first and then label, which leaves the order
		// chkTciv, lblPrioV, cmbPrioV.
		cmbPrioV.moveBelow(chkTciv);
		lblPrioV.moveBelow(chkTciv);
		cmbPrioV.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));


		super.createADSMset();
	}

	@Override
	protected void updateLayoutbyMode(){

		super.updateLayoutbyMode();
		// A 64-pin package has no ExtNoiseB, so ExtNoiseA widens to fill both columns.
		if("64".equals(pinCount)){
			chkExtNoiseB.dispose();
			chkExtNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		}
	}

	@Override
	protected void initializeOption(){
		super.initializeOption();
		// Outside MTU7, PrioC is removed and PrioA follows Tgid if it is still alive, else Tgib.
		// Using a disposed control as the moveBelow anchor would throw in SWT.
		if(!"MTU7".equals(resource)){
			lblPrioC.dispose();
			cmbPrioC.dispose();
			if(!chkTgid.isDisposed()){
				cmbPrioA.moveBelow(chkTgid);
				lblPrioA.moveBelow(chkTgid);
			}else{
				cmbPrioA.moveBelow(chkTgib);
				lblPrioA.moveBelow(chkTgib);
			}
		}else{
			// On MTU7, PrioA sits under Tgib and PrioC under Tgid, each label ahead of its combo.
			cmbPrioA.moveBelow(chkTgib);
			lblPrioA.moveBelow(chkTgib);
			cmbPrioC.moveBelow(chkTgid);
			lblPrioC.moveBelow(chkTgid);
			cmbPrioC.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		}
	}
}
