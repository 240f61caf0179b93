/*
 * Settings screen for the RX23EA event link model; it reuses the RX231 screen and only sends new
 * link rows to the RX23EA model's static helper.
 */
package com.velrator.smc.swc.cg.elc.rx23ea.ui;

import com.velrator.smc.swc.cg.rx.elc.rx23ea.RX23EAELC;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui.RX231ELCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23EAELCComposite extends RX231ELCComposite {

	public RX23EAELCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addChildLink(String childNo, String tabType) {
		RX23EAELC.addChildLink(getAllocatable(), childNo, tabType);
	}

}
