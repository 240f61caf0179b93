/*
 * Supplies the F25 INTPn UI composite by keeping the ip2 INTPn composite source's behaviour. Only
 * the factory method is overridden, so the widget created is an F25INTPnComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Implementation class of AbstractCompositeSource.
 */
public class F25INTPnCompositeSource extends INTPnCompositeSource {
	/**
	 * Constructor of F25INTPnCompositeSource.
	 * 
	 * @param allocatable
	 *            The corresponding Allocatable object.
	 */
	public F25INTPnCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new composite is built on every call, with parent and style forwarded unchanged.
		return new F25INTPnComposite(parent, style);
	}
}
