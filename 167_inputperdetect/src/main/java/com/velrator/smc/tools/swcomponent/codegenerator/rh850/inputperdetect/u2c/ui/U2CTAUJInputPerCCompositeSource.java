/*
 * Supplies the TAUJ variant to the input period count detection option source. The allocatable
 * goes straight to the superclass, and each request for a composite gets a new
 * U2CTAUJInputPerCDetectionComposite on the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CTAUJInputPerCCompositeSource extends InputPeriodCountDetectionCompositeSource {

	public U2CTAUJInputPerCCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2CTAUJInputPerCDetectionComposite(parent, style);
	}

}
