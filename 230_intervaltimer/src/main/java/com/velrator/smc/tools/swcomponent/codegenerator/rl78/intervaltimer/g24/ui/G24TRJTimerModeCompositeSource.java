/*
 * Reuses TRJTimerModeCompositeSource for the TRJ allocatable but overrides the factory hook so
 * that it builds the G24 panel in place of the base one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui.TRJTimerModeCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TRJTimerModeCompositeSource extends TRJTimerModeCompositeSource {

	public G24TRJTimerModeCompositeSource(Allocatable g24TRJBase) {
		super(g24TRJBase);
	}

	/**
	 * Each call builds a fresh G24TRJTimerModeComposite under the given parent with the given
	 * style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24TRJTimerModeComposite(parent, style);
	}
}
