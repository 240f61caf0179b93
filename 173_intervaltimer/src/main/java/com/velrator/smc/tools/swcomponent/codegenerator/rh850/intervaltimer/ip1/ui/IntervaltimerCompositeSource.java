/*
 * Supplies the interval timer settings panel: the constructor hands the allocatable to
 * AbstractCompositeSource, and createCompositeInternal builds an IntervaltimerComposite on the
 * given SWT parent with the given style flags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Factory to create the interval timer composite
 * 
 */

public class IntervaltimerCompositeSource extends AbstractCompositeSource
{

	public IntervaltimerCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new IntervaltimerComposite(parent, style);
	}	

}
