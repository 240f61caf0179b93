/*
 * Supplies FilterLayout pages for an allocatable, handing the allocatable to the base source and
 * building a fresh page under the caller's parent and style each time the base asks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Creates the filter setting composite for the allocatable.
 * 
 */
public class FilterLayoutSource extends AbstractCompositeSource {

	public FilterLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new FilterLayout(parent, style);
	}
}
