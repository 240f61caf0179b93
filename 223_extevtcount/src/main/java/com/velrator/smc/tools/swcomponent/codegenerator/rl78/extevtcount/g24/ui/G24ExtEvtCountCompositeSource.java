/*
 * Composite factory for the G24 event-count page. The parent class receives the allocatable
 * through the constructor, and createCompositeInternal answers each request with a new
 * G24ExtEvtCountComposite, passing parent and style through unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24ExtEvtCountCompositeSource extends AbstractCompositeSource {

	/**
	 * This is the default constructor.
	 * 
	 * @param allocatable
	 *            the allocatable
	 */
	public G24ExtEvtCountCompositeSource(final Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * {@inheritDoc}
	 */	
	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent,
			final int style) {
		return new G24ExtEvtCountComposite(parent, style);
	}
}
