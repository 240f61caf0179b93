/*
 * Adjusts the RX671 SCI sync panel: channel "12" gets no invert setting, and the flow control
 * group is disposed when optHWFlow is null.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx660.ui;

import com.velrator.smc.swc.cg.rx.scisync.rx671.ui.RX671SCISyncComposite;

import org.eclipse.swt.widgets.Composite;

public class RX660SCISyncComposite extends RX671SCISyncComposite {
	
	public RX660SCISyncComposite(Composite parent, int style) {
		super(parent, style);
	}	

	@Override
	protected void adjustUIBaseResource() {
		if (!chanNo.equals("12"))
			addInvertSetting();
		
		if (optHWFlow == null) {
			grpHWFlowCtrlSetting.dispose();
		}
	}

}
