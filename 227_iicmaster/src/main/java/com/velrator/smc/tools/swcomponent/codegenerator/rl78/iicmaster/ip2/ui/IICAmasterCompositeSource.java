/*
 * Provides the IICAmasterComposite panel. The allocatable is handed to the base class, and each
 * call to createCompositeInternal builds a new panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class IICAmasterCompositeSource extends AbstractCompositeSource {

	public IICAmasterCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new composite is built on every call, and nothing is cached.
		return new IICAmasterComposite(parent, style);
	}
}
