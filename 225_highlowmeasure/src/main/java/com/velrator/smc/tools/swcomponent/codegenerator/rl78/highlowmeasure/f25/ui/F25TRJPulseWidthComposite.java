/*
 * F25 pulse-width panel that adds nothing to AbstractPulseWidthComposite; its constructor passes
 * the parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj.ui.AbstractPulseWidthComposite;

import org.eclipse.swt.widgets.Composite;

public class F25TRJPulseWidthComposite extends AbstractPulseWidthComposite {

	public F25TRJPulseWidthComposite(Composite parent, int style) {
		super(parent, style);
	}

}
