/*
 * Composite source for the encoder settings: createCompositeInternal builds a
 * MOTOREncoderSensorComposite with the given parent and style. The allocatable goes only to the
 * superclass constructor, not to the composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MOTOREncoderSensorCompositeSource extends
		AbstractCompositeSource {

	public MOTOREncoderSensorCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new MOTOREncoderSensorComposite(parent, style);
	}

}
