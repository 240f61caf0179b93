/*
 * Item composite for RX72M that reuses the shared item composite and changes only its dispose
 * setup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui.DTCIP2ItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72MDTCItemComposite extends DTCIP2ItemComposite {

	public RX72MDTCItemComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void setDispose() {
		return;
	}
	
}
