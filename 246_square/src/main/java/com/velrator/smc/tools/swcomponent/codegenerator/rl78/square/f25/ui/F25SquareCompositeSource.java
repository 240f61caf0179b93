/*
 * Factory for the square-wave settings panel: it hands the allocatable to the base class and, on
 * request, builds an F25SquareComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25SquareCompositeSource extends AbstractCompositeSource {

	public F25SquareCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * A fresh panel is created on each call, passing parent and style straight through.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25SquareComposite(parent, style);
	}

}
