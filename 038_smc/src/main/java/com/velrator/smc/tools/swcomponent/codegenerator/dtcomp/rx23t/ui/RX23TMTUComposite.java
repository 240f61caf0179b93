/*
 * Narrows removal of the inherited clock edge controls to 48-pin devices; with any other pin
 * count, disposeClkEdge does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.ui.RX130MTUComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23TMTUComposite extends RX130MTUComposite {
	
	public RX23TMTUComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void disposeClkEdge() {
		if (48 == pinCount)
			super.disposeClkEdge();
	}
	
}
