/*
 * ELC editor composite that differs from ELCComposite only in how a child link is added, which it
 * delegates to RX651ELC.addChildRX651 with the allocatable, channel and tab type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELC;

import org.eclipse.swt.widgets.Composite;

public class RX651ELCComposite extends ELCComposite {

	public RX651ELCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addChildLink(String childNo, String tabType) {
		RX651ELC.addChildRX651(this.getAllocatable(), childNo, tabType);
	}

}
