/*
 * Provides the F22 TRJ settings panel, which adds nothing to the inherited TRJ composite and just
 * passes the parent and SWT style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.ui.AbstractTRJExtEvtCountComposite;

import org.eclipse.swt.widgets.Composite;

public class F22TRJComposite extends AbstractTRJExtEvtCountComposite {
	public F22TRJComposite(Composite parent, int style) {
		super(parent, style);
	}
}
