/*
 * Links an allocatable to its settings panel. The constructor passes the allocatable to the
 * inherited source, and createCompositeInternal builds a G15SquareComposite with the given parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15SquareCompositeSource extends AbstractCompositeSource {

	public G15SquareCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call builds a new panel; nothing is cached here.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G15SquareComposite(parent, style);
	}

}
