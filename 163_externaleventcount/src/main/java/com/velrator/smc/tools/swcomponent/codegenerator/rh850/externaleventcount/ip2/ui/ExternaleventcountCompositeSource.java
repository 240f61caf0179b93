/*
 * Factory for this settings panel. The constructor hands the allocatable to
 * AbstractCompositeSource, and `createCompositeInternal` builds a fresh
 * ExternaleventcountComposite on each call, using the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ExternaleventcountCompositeSource extends
		AbstractCompositeSource {

	public ExternaleventcountCompositeSource(final Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(
			final Composite parent, final int style) {
		return new ExternaleventcountComposite(parent, style);
	}
}
