/*
 * Builds the F23F24 TRJ configuration panel on demand: AbstractCompositeSource is given the
 * allocatable and, through createCompositeInternal, asks this class for the concrete composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
* @brief CompositeSource of configuration of F23F24TRJ
*/
public class F23F24TRJCompositeSource extends AbstractCompositeSource {

	/**
	 * @see AbstractCompositeSource#AbstractCompositeSource(Allocatable)
	 */
	public F23F24TRJCompositeSource(Allocatable allocatable) {
		// The allocatable goes to the base class unchanged; this class keeps no state of its own.
		super(allocatable);
	}

	/**
	 * @see AbstractCompositeSource#createCompositeInternal(Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int s) {
		// Each call returns a new F23F24TRJComposite for the given parent and style bits, and no
		// instance is cached here.
		return new F23F24TRJComposite(parent, s);
	}

}
