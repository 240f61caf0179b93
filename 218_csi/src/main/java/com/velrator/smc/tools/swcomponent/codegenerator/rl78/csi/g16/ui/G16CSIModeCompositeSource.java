/*
 * Binds an allocatable to the panel that the UI creates for it. The superclass keeps the
 * allocatable, and the factory method builds a new panel each time it is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16CSIModeCompositeSource extends AbstractCompositeSource {

	public G16CSIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) {
		// Each call returns a new instance, so every parent gets its own panel.
		return new G16CSIModeComposite(parent, style);
	}

}
