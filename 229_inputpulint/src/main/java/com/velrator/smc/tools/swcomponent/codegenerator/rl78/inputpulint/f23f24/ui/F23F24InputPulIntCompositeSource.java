/*
 * Builds the F23F24 configuration panel on demand: the base class receives the allocatable and
 * calls createCompositeInternal whenever it needs the concrete composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
* @brief CompositeSource of configuration of F23F24InputPulInt
*/
public class F23F24InputPulIntCompositeSource extends AbstractCompositeSource {

	/**
	 * @see AbstractCompositeSource#AbstractCompositeSource(Allocatable)
	 */
	public F23F24InputPulIntCompositeSource(Allocatable allocatable) {
		// The allocatable is passed straight to the base class; nothing else is set up here.
		super(allocatable);
	}

	/**
	 * @see AbstractCompositeSource#createCompositeInternal(Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int s) {
		// Each call creates a fresh F23F24InputPulIntComposite under the given parent with the
		// given style bits; nothing is reused between calls.
		return new F23F24InputPulIntComposite(parent, s);
	}

}
