/*
 * Supplies the editor page for an interval timer allocatable. The base class keeps the
 * allocatable, and createCompositeInternal builds a new ITComposite on the given parent with the
 * given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ITCompositeSource extends AbstractCompositeSource {
	
	public ITCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new ITComposite(parent, style);
	}
}
