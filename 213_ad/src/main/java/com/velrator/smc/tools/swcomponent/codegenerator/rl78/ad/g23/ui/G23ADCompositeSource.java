/*
 * Composite source that takes an allocatable and builds a G23ADComposite whenever the base class
 * asks for its composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23ADCompositeSource extends AbstractCompositeSource{

	public G23ADCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// The parent and style arrive from AbstractCompositeSource unchanged and go straight to
		// the new composite.
		return new G23ADComposite(parent, style);
	}

}
