/*
 * Links an allocatable to its settings panel: the constructor hands the allocatable to
 * AbstractCompositeSource, and createCompositeInternal provides the panel type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23TAUIntervaltimerCompositeSource extends AbstractCompositeSource {

	public L23TAUIntervaltimerCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new panel is built on each call with the caller's parent and style, so no instance is
		// shared between calls.
		return new L23TAUIntervaltimerComposite(parent, style);
	}

}
