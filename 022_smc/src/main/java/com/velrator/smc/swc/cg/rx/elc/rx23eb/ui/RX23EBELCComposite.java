/*
 * UI composite whose addChildLink attaches an RX23EBELCLink to the allocatable it edits, using the
 * same static factory as the deserializer.
 */
package com.velrator.smc.swc.cg.rx.elc.rx23eb.ui;

import com.velrator.smc.swc.cg.rx.elc.rx23eb.RX23EBELC;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui.RX231ELCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23EBELCComposite extends RX231ELCComposite {

	public RX23EBELCComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void addChildLink(String child_no, String tabType)
	{
		RX23EBELC.addChildLink(this.getAllocatable(), child_no, tabType);
	}

}
