/*
 * RX24T panel: keeps the RX23T removals and also disposes the hardware flow-control group for
 * channel 6 on 64-pin parts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t.ui.RX23TSCISyncComposite;

import org.eclipse.swt.widgets.Composite;

public class RX24TSCISyncComposite extends RX23TSCISyncComposite {

	public RX24TSCISyncComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * hide the flow control part
	 */
	@Override
	protected void adjustUI() {
		super.adjustUI();
		// pinCount is unboxed only when chanNo is "6", so it must be non-null in that case.
		if ("6".equals(chanNo) && pinCount.intValue() == 64) {
			grpHWFlowCtrlSetting.dispose();
		}
	}
}
