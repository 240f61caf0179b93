/*
 * Connects an IP1 D/A allocatable to its settings panel by passing the allocatable to the base
 * source and creating a DAComposite whenever a composite is needed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * the IP1 DA Composite Source
 *
 */
public class DACompositeSource extends AbstractCompositeSource{

	public DACompositeSource(Allocatable allocatable) {
		super(allocatable);

	}

	/**
	 * Each call builds a new panel with the given parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new DAComposite(parent,style);
	}


}
