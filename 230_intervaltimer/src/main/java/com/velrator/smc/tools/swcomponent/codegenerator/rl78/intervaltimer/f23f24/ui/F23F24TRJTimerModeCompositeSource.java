/*
 * Supplies the TRJ timer mode settings panel for this device group. It reuses the behaviour of
 * TRJTimerModeCompositeSource and changes only which composite is created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui.TRJTimerModeCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24TRJTimerModeCompositeSource extends TRJTimerModeCompositeSource {

	public F23F24TRJTimerModeCompositeSource(Allocatable allocator) {
		super(allocator);
	}
	
	/**
	 * Overrides the parent's creation hook, so the device-specific F23F24TRJTimerModeComposite is
	 * built on the given parent and style in place of the parent's default panel.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F23F24TRJTimerModeComposite(parent, style);
	}



}
