/*
 * Supplies the magnet sensor panel: createCompositeInternal builds a MOTORMagnetSensorComposite on
 * the given parent and style, and makes no use of the allocatable passed to the constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MOTORMagnetSensorCompositeSource extends AbstractCompositeSource {

	public MOTORMagnetSensorCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) {
		return new MOTORMagnetSensorComposite(parent, style);
	}
}
