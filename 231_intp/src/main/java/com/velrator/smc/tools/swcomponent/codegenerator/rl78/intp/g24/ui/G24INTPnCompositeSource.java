/*
 * Composite source for the G24 variant that keeps the inherited behaviour and only changes which
 * panel is built, so anything that creates its composite through this source gets a
 * G24INTPnComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class G24INTPnCompositeSource
 */
public class G24INTPnCompositeSource extends INTPnCompositeSource {
	public G24INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Returns a new panel on each call, and the allocatable given to the constructor is not
		// passed to it here.
		return new G24INTPnComposite(parent, style);
	}
}
