/*
 * Supplies this family's timer panel by building the family-specific composite for a given parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX671TMRCompositeSource extends AbstractCompositeSource {

	public RX671TMRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}


	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call returns a new composite under the given parent.
		return new RX671TMRComposite(parent, style);
	}

}
