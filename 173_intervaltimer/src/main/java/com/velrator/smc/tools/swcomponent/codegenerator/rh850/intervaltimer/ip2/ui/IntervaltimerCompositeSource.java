/*
 * Factory that hands the allocatable to its base class and, when asked, creates an
 * IntervaltimerComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class IntervaltimerCompositeSource extends AbstractCompositeSource {

	public IntervaltimerCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}

	
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {

		return new IntervaltimerComposite(parent,style);
	}
}
