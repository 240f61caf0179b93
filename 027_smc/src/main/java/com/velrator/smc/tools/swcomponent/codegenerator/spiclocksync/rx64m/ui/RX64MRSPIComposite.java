/*
 * Adapts the shared RSPI panel for RX64M. Command children are created through the RX64M helper.
 * The layout update removes the byte swap widgets first, then applies the slave, transmit-only and
 * mode-specific removals, and finally refreshes the parity items. The swap and parity update hooks
 * do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m.RX64MRSPI;

import org.eclipse.swt.widgets.Composite;

/** 
 * The Composite shows the common UI used to configure the RSPI.
 */ 
public class RX64MRSPIComposite extends RSPIComposite {

	public RX64MRSPIComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addChildCMD(String cmdNo) {
		RX64MRSPI.addChildRX64M(getAllocatable(), cmdNo);
	}
	
	@Override
	protected void updateLayoutbyMode() {
		// Runs for every mode, so the byte swap controls never appear on RX64M; updateSwap below
		// is left empty to match.
		removeByteSwap();
		if(isSlave) {
			updateLayoutSlave();
		}
		
		if(isTx) {
			updateLayoutTxOnly();
		}
		
		if(optMode.isActive("MasterTx")) {
			updateLayoutMasterTx();
		} else if(optMode.isActive("SlaveTx")) {
			updateLayoutSlaveTx();
		}
		
		updateParityItems();
	}
	
	/**
	 * In slave transmit mode, disposes the error interrupt checkbox, its priority label and combo,
	 * and the error callback checkbox.
	 */
	protected void updateLayoutSlaveTx() {
		chkEri.dispose();
		lblPriEx.dispose();
		cmbPriEx.dispose();
		
		chkCbEr.dispose();
	}
	
	protected void removeByteSwap() {
		lblSwap.dispose();
		rdoSwDis.dispose();
		rdoSwEn.dispose();
	}
	
	@Override
	protected void updateSwap() { ; }

	@Override
	protected void updateParity() { ; }
}
