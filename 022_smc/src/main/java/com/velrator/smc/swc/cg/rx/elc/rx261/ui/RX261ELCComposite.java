/*
 * Top-level RX261 composite whose addChildLink attaches an RX261ELCLink to the allocatable being
 * edited, sharing the factory used by the deserializer.
 */
package com.velrator.smc.swc.cg.rx.elc.rx261.ui;

import com.velrator.smc.swc.cg.rx.elc.rx261.RX261ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui.RX231ELCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX261ELCComposite extends RX231ELCComposite {

	public RX261ELCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addChildLink(String child_no, String tabType)
	{
		RX261ELC.addChildLink(this.getAllocatable(), child_no, tabType);
	}

}
