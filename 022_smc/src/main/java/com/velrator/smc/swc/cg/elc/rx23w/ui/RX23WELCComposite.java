/*
 * Settings screen for the RX23W event link model; it reuses the RX231 screen and only sends new
 * link rows to the RX23W model's static helper.
 */
package com.velrator.smc.swc.cg.elc.rx23w.ui;

import com.velrator.smc.swc.cg.rx.elc.rx23w.RX23WELC;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui.RX231ELCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23WELCComposite extends RX231ELCComposite {

	public RX23WELCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addChildLink(String childNo, String tabType) {
		RX23WELC.addChildLink(getAllocatable(), childNo, tabType);
	}

}
