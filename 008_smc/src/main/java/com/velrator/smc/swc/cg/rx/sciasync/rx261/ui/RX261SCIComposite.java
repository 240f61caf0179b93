/*
 * Settings panel for the RX261 SCI channel that extends the RX671 async panel and removes
 * flow-control and interrupt-priority widgets that do not apply. The choices match the options
 * that RX261SCI masks.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx261.ui;

import com.velrator.smc.swc.cg.rx.sciasync.rx671.ui.RX671SCIAsyncComposite;

import org.eclipse.swt.widgets.Composite;

/**
* @file RX261SCIComposite.java
* @brief This file contains RX261 SCIComposite info. 
*/
public class RX261SCIComposite extends RX671SCIAsyncComposite {

	/**
	 * @brief Constructor
	 * @param parent
	 *            int style
	 */
	public RX261SCIComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void removeUIByPinNumber() {		
		// A missing FlowControl option removes the whole group. RX261SCI masks that option when
		// neither CTS nor RTS exists.
		if (options.getOption("FlowControl") == null){
			grpHWFlowCtrlSetting.dispose();
		}
	}
	
	
	@Override
	protected void removeUI() {
		super.removeUI();
		// Mirrors RX261SCI.maskTXIRXIProrityOption: receive-only drops the RXI controls,
		// transmit-only drops the TXI controls, and any other mode drops both, leaving the ERI
		// priority as the only one shown.
		if (isRv) {
			lblRXIPriority.dispose();
			cmbRXIPriority.dispose();
		} else if (isTx) {
			lblTXIPriority.dispose();
			cmbTXIPriority.dispose();
		} else {
			lblRXIPriority.dispose();
			cmbRXIPriority.dispose();
			lblTXIPriority.dispose();
			cmbTXIPriority.dispose();
		}
		
	}

	
}
