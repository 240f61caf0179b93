/*
 * This F23/F24 TRJ pulse-width panel adds nothing to the inherited composite and only passes the
 * parent and style on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj.ui.AbstractPulseWidthComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24TRJPulseWidthComposite extends AbstractPulseWidthComposite {

	public F23F24TRJPulseWidthComposite(Composite parent, int style) {
		super(parent, style);
	}

}
