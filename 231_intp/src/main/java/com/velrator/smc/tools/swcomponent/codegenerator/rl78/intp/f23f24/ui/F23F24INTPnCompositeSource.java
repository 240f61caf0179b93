/*
 * Supplies the F23/F24 INTPn UI composite by reusing all behaviour of the ip2 INTPn composite
 * source. It only overrides the factory method, so the composite it builds is an
 * F23F24INTPnComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24INTPnCompositeSource extends INTPnCompositeSource {
	/**
	 * @param allocatable
	 *            The allocatable object.
	 */
	public F23F24INTPnCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui.INTPnCompositeSource::createCompositeInternal
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Builds a new composite on each call, passing parent and style through unchanged.
		return new F23F24INTPnComposite(parent, style);
	}
}
