/*
 * Composite source for a single external interrupt channel. It is built around that channel's
 * allocatable and, when asked, creates a U2BINTPComposite on the given parent with the given
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>api
 *
 */
public class U2BINTPCompositeSource extends AbstractCompositeSource {
	
	/**
	 * @param allocatable Allocatable
	 * 
	 * <p>api 
	 */
	public U2BINTPCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
     * @param parent parent
     * @param style style
     * @return return {@link U2BINTPComposite}
	 * 
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Makes a new composite on every call; this method keeps no reference to it.
		return new U2BINTPComposite(parent, style);
	}
}
