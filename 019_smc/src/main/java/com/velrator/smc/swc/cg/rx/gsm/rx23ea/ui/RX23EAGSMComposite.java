/*
 * Uses the inherited group scan mode panel unchanged, except that removeUIitems also disposes the
 * note group.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.ui.GSMIP2Composite;

import org.eclipse.swt.widgets.Composite;

public class RX23EAGSMComposite extends GSMIP2Composite {


	public RX23EAGSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void removeUIitems() {
		super.removeUIitems();
		// Runs after the parent's removals.
		grpNote.dispose();
	}

}
