/*
 * Supplies the input capture settings panel for an allocatable: the base class receives the
 * allocatable, and createCompositeInternal builds an InputCaptureComposite on the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class InputCaptureCompositeSource extends AbstractCompositeSource 
{
	public InputCaptureCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * A new composite is created on each call, using the caller's parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new InputCaptureComposite(parent,style);
	}
}
