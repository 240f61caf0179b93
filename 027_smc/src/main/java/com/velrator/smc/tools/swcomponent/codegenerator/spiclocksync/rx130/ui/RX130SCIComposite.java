/*
 * Adapts the SCI settings panel to the RX130. createGrpInt builds one priority combo labeled for
 * full duplex, plus an error-interrupt check box spanning both columns. updateLayoutTxOnly later
 * disposes the receive data controls and the receive and error check boxes, then relabels the
 * priority for transmit. updateLayoutbyChan relabels the controls inside each child group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.ui.SCIComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX130SCIComposite extends SCIComposite {
	public RX130SCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createGrpInt(Composite com) {

		grpInt = new Group(com, SWT.NONE);
		glgrpInt = new GridLayout(2, false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		gdgrpInt = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpInt.setLayoutData(gdgrpInt);
		grpInt.setText(Messages.textgrpInt);

		lblPriTx = new Label(grpInt, SWT.NULL);
		lblPriTx.setText(Messages.textSciPriFull);
		cmbPriTx = new Combo(grpInt, SWT.READ_ONLY);

		chkEri = new Button(grpInt, SWT.CHECK);
		chkEri.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkEri.setText(Messages.textchkEri);

	}

	@Override
	protected void updateLayoutTxOnly() {
		cmbDataRx.dispose();
		lblDataRx.dispose();
		htkConfigRx.dispose();
		// Disposing chkEri here matches RX130SCI, which skips the ERI interrupt and the ERI_EN tag
		// in transmit mode.
		chkEri.dispose();
		chkCbRx.dispose();
		chkCbEr.dispose();
		lblPriTx.setText(Messages.textSciPriTx);

	}

	@Override
	protected void updateLayoutbyChan(Composite com) {
		// Each direct child is cast to Group; a child of any other type throws ClassCastException.
		for (Control c : com.getChildren()) {
			Group grp = (Group) c;

			for (Control ctrl : grp.getChildren()) {
				updateControlText(ctrl);
			}

		}

	}

}
