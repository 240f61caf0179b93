package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui.CsiMasterLayout;

import org.eclipse.swt.widgets.Composite;

/**
 * UI Composite class for the CSI Module
 */
public class RH850F1KMS1S4Composite extends CsiMasterLayout {

	/* constructor */

	/**
	 * parameterized constructor.
	 * @param parent The parent composite.
	 * @param style Style of the composite.
	 */
	public RH850F1KMS1S4Composite(Composite parent, int style) {
		// The whole layout comes from CsiMasterLayout; this subclass only gives the S1S4 variant
		// its own type.
		super(parent, style);
	}
}
