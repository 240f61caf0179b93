/*
 * Factory that passes an allocatable to its superclass and builds a new SCIComposite whenever
 * createCompositeInternal is called with a parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SCICompositeSource extends AbstractCompositeSource {

	public SCICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SCIComposite(parent, style);
	}

}
