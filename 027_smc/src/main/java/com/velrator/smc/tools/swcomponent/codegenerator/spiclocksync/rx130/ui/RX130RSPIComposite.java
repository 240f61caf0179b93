/*
 * Adapts the RSPI settings panel to the RX130. It builds a smaller interrupt group and, on mode
 * changes, disposes the controls the chosen mode does not show. updateLayoutbyMode always removes
 * the byte-swap controls first, then runs the slave and transmit-only removals, then relabels the
 * priority label. Code running after it must not touch the disposed widgets. updateSwap and
 * updateParity are empty, so the inherited behaviour for them does nothing here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.RX130RSPI;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX130RSPIComposite extends RSPIComposite {

	public RX130RSPIComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createGrpInt(Composite com) {

		// The group holds one priority combo and the error-interrupt check box; the check box
		// spans both grid columns.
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
		lblPriTx.setText(Messages.textSpiPriMFull);
		cmbPriTx = new Combo(grpInt, SWT.READ_ONLY);

		chkEri = new Button(grpInt, SWT.CHECK);
		chkEri.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		chkEri.setText(Messages.textchkEriSpi);

	}

	@Override
	protected void addChildCMD(String cmd) {
		// Command children are added through RX130RSPI rather than the inherited path.
		RX130RSPI.addChildRX130(getAllocatable(), cmd);

	}

	@Override
	protected void updateLayoutbyChan(Composite com) {
		// Every direct child of com is cast to Group, so a non-Group child throws
		// ClassCastException. Only controls one level inside each group are relabeled.
		for (Control c : com.getChildren()) {
			Group grp = (Group) c;

			for (Control ctrl : grp.getChildren()) {
				updateControlText(ctrl);
			}

		}

	}

	@Override
	protected void updateLayoutbyMode() {

		removeByteSwap();

		// The two checks are independent, so a slave transmit mode runs both removals.
		if (isSlave) {
			updateLayoutSlave();
		}
		if (isTx) {
			updateLayoutTxOnly();
		}

		// If none of these three modes is active, the label keeps the textSpiPriMFull text set in
		// createGrpInt.
		if (optMode.isActive("SlaveFull")) {
			lblPriTx.setText(Messages.textSpiPriSFull);
		} else if (optMode.isActive("SlaveTx")) {
			lblPriTx.setText(Messages.textlblPriTxSpi);
		} else if (optMode.isActive("MasterTx")) {
			lblPriTx.setText(Messages.textSpiPriMTx);
		}

		updateParityItems();

	}

	@Override
	protected void updateLayoutSlave() {

		grpSpeed.dispose();
		grpOutTime.dispose();
		grpAutoStp.dispose();
		lblMosiIdle.dispose();
		lblLoop.dispose();
		cmbMosiIdle.dispose();
		cmbLoop.dispose();

	}

	@Override
	protected void updateLayoutTxOnly() {
		chkEri.dispose();
		chkCbRx.dispose();
		chkCbEr.dispose();

	}

	@Override
	protected void updateSwap() {
	}

	@Override
	protected void updateParity() {
	}

	protected void removeByteSwap() {
		lblSwap.dispose();
		rdoSwDis.dispose();
		rdoSwEn.dispose();
	}

}
