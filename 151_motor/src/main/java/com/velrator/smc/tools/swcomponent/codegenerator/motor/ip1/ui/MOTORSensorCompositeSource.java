/*
 * Creates the sensor page composite and hands it this source's allocatable, which the page uses to
 * read its TabNum option and its IRQ, MotorEncoder and MotorMagnet children when its UI is
 * initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MOTORSensorCompositeSource extends AbstractCompositeSource {

	public MOTORSensorCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) {
		MOTORSensorComposite hall = new MOTORSensorComposite(parent, style, this.getAllocatable());
		return hall;
	}


}
