/*
 * Narrows the inherited GSM5Composite form for the RX23T: after the base class removes its items,
 * the VREFH0 and VREFL0 radio buttons are also disposed on 48- and 52-pin packages.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5.ui.GSM5Composite;

import org.eclipse.swt.widgets.Composite;

public class RX23TGSMComposite extends GSM5Composite {

	public RX23TGSMComposite(Composite parent, int style) {
		super(parent, style);
	}
	

	@Override
	protected void removeUIitems() {
		super.removeUIitems();
		/* Hide VREFH0, VREFL0 on RD in 48,52-pin */
		if ("48".equals(pinCount) || "52".equals(pinCount)) {
			rdoVREFH0.dispose();
			rdoVREFL0.dispose();
		}
	}
}
