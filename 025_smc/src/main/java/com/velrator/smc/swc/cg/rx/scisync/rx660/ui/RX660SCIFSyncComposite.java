/*
 * Adds the invert setting to the inherited SCIF sync panel and removes its hardware flow control
 * group when optHWFlow is null.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx660.ui;

import com.velrator.smc.swc.cg.rx.scisync.rx671.ui.RX671SCIFSyncComposite;

import org.eclipse.swt.widgets.Composite;

public class RX660SCIFSyncComposite extends RX671SCIFSyncComposite {

	public RX660SCIFSyncComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void adjustUIBaseResource() {
		addInvertSetting();
		
		if (optHWFlow == null) {
			grpHWFlowCtrlSetting.dispose();
		}
	}
}
