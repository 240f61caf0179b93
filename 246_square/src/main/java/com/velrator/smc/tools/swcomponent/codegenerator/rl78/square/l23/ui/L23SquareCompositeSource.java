/*
 * Connects an allocatable to its settings panel. The base source holds the allocatable and calls
 * the factory method to create the actual widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23SquareCompositeSource extends AbstractCompositeSource {

	public L23SquareCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * A new L23SquareComposite is built on each call, placed in the given parent with the given
	 * SWT style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L23SquareComposite(parent, style);
	}

}
