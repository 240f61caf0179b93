/*
 * Adjusts the RX130 MTU composite for RX24T. Label text updates are suppressed entirely, and the
 * clock edge controls are removed only when the pin count is 64.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.ui.RX130MTUComposite;

import org.eclipse.swt.widgets.Composite;

public class RX24TMTUComposite extends RX130MTUComposite {
	
	public RX24TMTUComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void updateLablTxt() {
		//do nothing
	}
	
	@Override
	protected void disposeClkEdge() {
		if (64 == pinCount)
			super.disposeClkEdge();
	}
}
