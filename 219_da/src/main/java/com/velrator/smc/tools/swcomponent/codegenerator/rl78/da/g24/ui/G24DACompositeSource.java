/*
 * Supplies the G24 panel to the shared composite-source machinery and keeps the
 * allocatable-handling behaviour of the DACompositeSource it extends.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3.ui.DACompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24DACompositeSource extends DACompositeSource{
	public G24DACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * This override is the only change, so every composite built through this source is a
	 * G24DAComposite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24DAComposite(parent, style);
	}
}
