/*
 * Factory for the Hall sensor settings panel. The constructor passes the Allocatable to
 * AbstractCompositeSource, and createCompositeInternal returns a new MOTORHallSensorComposite
 * built with whatever parent and style it is given.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MOTORHallSensorCompositeSource  extends AbstractCompositeSource {

	public MOTORHallSensorCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new MOTORHallSensorComposite(parent, style);
	}

}
