/*
 * Supplies the settings panel for an F25 TAU allocatable by building an F25TAUComposite whenever
 * the base source asks for one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25TAUCompositeSource extends AbstractCompositeSource {

	public F25TAUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Called by the base source, which stores the allocatable passed to the constructor; a new
	 * panel is returned on each call.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F25TAUComposite(parent, style);
	}

}
