/*
 * Scan group panel for S1S4 devices. It adds nothing to the inherited scan group composite and
 * passes parent and style through unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.ui.AbstractADCAScanGroupComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4ADCAScanGroupComposite extends AbstractADCAScanGroupComposite {

	public S1S4ADCAScanGroupComposite(Composite parent, int style) {
		super(parent, style);
	}

}
