/*
 * Supplies the F25 TRJ timer mode panel, reusing the parent TRJ source and only changing which
 * panel is created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui.TRJTimerModeCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25TRJTimerModeCompositeSource extends TRJTimerModeCompositeSource {

	public F25TRJTimerModeCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Replaces the parent's panel with the F25 subclass while keeping the parent's other
	 * behaviour.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F25TRJTimerModeComposite(parent, style);
	}

}
