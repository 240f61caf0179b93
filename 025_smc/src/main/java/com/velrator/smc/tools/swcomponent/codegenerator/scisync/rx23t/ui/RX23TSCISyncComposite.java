/*
 * Builds the RX23T panel from the RX66T FIFO panel. It binds no FIFO control, and after the parent
 * layout it disposes the FIFO groups, the RTS trigger controls and the TXI/RXI priority controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui.RX66TSCIFSyncComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23TSCISyncComposite extends RX66TSCIFSyncComposite {

	public RX23TSCISyncComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * No FIFO control, so nothing is bound.
	 */
	@Override
	protected void bindingFIFOControl() {

	}

	/**
	 * Remove the FIFO and TXI/RXI priority controls.
	 */
	@Override
	protected void adjustUI() {
		// The parent must build its widgets first, since only controls that already exist can be
		// disposed.
		super.adjustUI();
		grpFifoModeSetting.dispose();
		grpFifoDataSetting.dispose();
		lblRtsxOutputActive.dispose();
		cmbRTSTriggerNo.dispose();
		lblTXIPriority.dispose();
		cmbTXIPriority.dispose();
		lblRXIPriority.dispose();
		cmbRXIPriority.dispose();
	}
}
