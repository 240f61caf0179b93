/*
 * Supplies the G22 external event count panel. It hands the allocatable to the base composite
 * source, and createCompositeInternal builds a new G22ExtEvtCountComposite with the given parent
 * and style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source class.
 */
public class G22ExtEvtCountCompositeSource extends AbstractCompositeSource{	
	public G22ExtEvtCountCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G22ExtEvtCountComposite(parent, style);
	}
}
