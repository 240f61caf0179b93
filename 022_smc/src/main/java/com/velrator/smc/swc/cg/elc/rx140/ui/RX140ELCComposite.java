/*
 * Settings screen for the event link model; it overrides only how a new link row is added, and
 * sends that row to the model's static helper.
 */
package com.velrator.smc.swc.cg.elc.rx140.ui;

import com.velrator.smc.swc.cg.elc.rx140.RX140ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui.RX130ELCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX140ELCComposite extends RX130ELCComposite {
	public RX140ELCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addChildLink(String childNo, String tabType) {
		RX140ELC.addChildLink(getAllocatable(), childNo, tabType);
	}
}
