/*
 * Adds nothing to the shared input signal width composite; it only forwards parent and style to
 * the base constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.ui.InputSignalWidthComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4InputSignalWidthMeasurementComposite extends
		InputSignalWidthComposite {

	public S1S4InputSignalWidthMeasurementComposite(Composite parent, int style) {
		super(parent, style);
	}
}
