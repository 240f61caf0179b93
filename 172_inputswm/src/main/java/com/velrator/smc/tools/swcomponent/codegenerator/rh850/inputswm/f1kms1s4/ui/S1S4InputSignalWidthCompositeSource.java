/*
 * Composite source for the TAUD measurement unit. It passes the allocatable to its parent and
 * builds an S1S4InputSignalWidthMeasurementComposite with the caller's parent widget and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.ui.InputSignalWidthCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4InputSignalWidthCompositeSource extends InputSignalWidthCompositeSource {

	public S1S4InputSignalWidthCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int compositeStyle) {
		return new S1S4InputSignalWidthMeasurementComposite(parent,
				compositeStyle);
	}

}
