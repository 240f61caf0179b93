/*
 * Rearranges the RX66T interrupt-settings group into a two-column grid with the B-channel priority
 * widgets removed. After the base options are built, it disposes pin-dependent widgets. Subclasses
 * override disposePinGUI to change which widgets are removed.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.ui.RX66TCmppwmComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX24TCmppwmComposite extends RX66TCmppwmComposite {

	public RX24TCmppwmComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createADSMset() {
		// The column count and spacing are set on the shared layout object before it is assigned
		// to the group.
		glgrpIntset.numColumns = 2;
		glgrpIntset.horizontalSpacing = 40;
		grpIntset.setLayout(glgrpIntset);
		chkCmpIntA3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkCmpIntB3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkCmpIntA4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkCmpIntB4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		chkCmpIntV4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		// These widgets are disposed to match PrioB and PrioB4 being masked in RX24TCmppwm.
		lblCmpPri3.dispose();
		cmbPrioB.dispose();
		lblCmpIntB4.dispose();
		cmbCmpIntB4.dispose();
		cmbIntSkpM.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		cmbCmpIntSkp.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		cmbCmpIntSkp3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		// Two moveBelow calls on the same anchor put the later-moved widget first. The result is
		// chkCmpIntB3, then lblCmpPriA3, then cmbPrioA, so the label comes before its combo. The
		// same applies to lblCmpPri4 and cmbCmpPri4 below.
		cmbPrioA.moveBelow(chkCmpIntB3);
		lblCmpPriA3.moveBelow(chkCmpIntB3);
		lblCmpPriA3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		cmbPrioA.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		cmbCmpPri4.moveBelow(chkCmpIntB4);
		lblCmpPri4.moveBelow(chkCmpIntB4);
		lblCmpPri4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		cmbCmpPri4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblCmpIntSkp4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		cmbCmpIntSkp4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblCmpIntV4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		// The base setup runs last, after these widgets have been disposed or given new layout
		// data.
		super.createADSMset();
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		// This runs after the base options are built, so the widgets it disposes already exist.
		disposePinGUI();
	}

	protected void disposePinGUI() {
		// With 64 pins, ExtNoiseB is removed and ExtNoiseA spans two columns so the row stays
		// filled.
		if (pinCount == 64) {
			chkExtNoiseB.dispose();
			chkExtNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		}
	}

}
