/*
 * Builds the RX24T variant of the 32-bit MTU settings panel by replacing the base class's
 * interrupt group and trimming the A/D source 1 controls. createIntSet lays the interrupt widgets
 * into a two-column grid, so the order in which they are created fixes their rows: TGIA, TGIB,
 * priority A, TCIV, TCIU, priority V. initializeUI lets the base class finish its setup first and
 * only then disposes the A/D source 1 widgets when that option is absent.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx24t.ui;

import com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui.MTU32bitComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX24TMTU32bitComposite extends MTU32bitComposite {

	public RX24TMTU32bitComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createIntSet() {
		// group interrupt
		grpInt = new Group(this, SWT.NONE);
		// Two columns let each priority label and its combo share one row, while each checkbox
		// fills a whole row by spanning both columns.
		glgrpInt = new GridLayout(2, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		grpInt.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, false, false, 1, 1));
		grpInt.setText(Messages.Text_grpInt);

		// checkbutton on grpInt
		chkTgia = new Button(grpInt, SWT.CHECK);
		chkTgia.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));

		chkTgib = new Button(grpInt, SWT.CHECK);
		chkTgib.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));

		lblPrioA = new Label(grpInt, SWT.NONE);
		GridData gdLblPrioA = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		// Fixing the label width to vAlign and the combo width to lenCombo keeps priority A lined
		// up with the other groups of the panel.
		gdLblPrioA.widthHint = vAlign;
		lblPrioA.setLayoutData(gdLblPrioA);

		cmbPrioA = new Combo(grpInt, SWT.READ_ONLY);
		GridData gdCmbPrioA = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdCmbPrioA.widthHint = lenCombo;
		cmbPrioA.setLayoutData(gdCmbPrioA);

		chkTciv = new Button(grpInt, SWT.CHECK);
		chkTciv.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));

		chkTciu = new Button(grpInt, SWT.CHECK);
		chkTciu.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));

		lblPrioV = new Label(grpInt, SWT.NONE);
		cmbPrioV = new Combo(grpInt, SWT.READ_ONLY);
		cmbPrioV.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));

	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		// Remove the A/D source 1 settings when the option is absent
		if (optAdSrc1 == null) {
			// These four widgets are disposed only after super.initializeUI() has run, so the base
			// initialization still sees them.
			lblAdSrc1.dispose();
			cmbAdSrc1.dispose();
			htkAdSrc1.dispose();
			chkADSM1.dispose();
		}

	}
}
