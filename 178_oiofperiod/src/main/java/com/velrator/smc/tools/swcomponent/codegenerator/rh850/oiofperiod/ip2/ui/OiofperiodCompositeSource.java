/*
 * Supplies the panel for an allocatable: the constructor passes the allocatable to
 * AbstractCompositeSource, and createCompositeInternal builds a new OiofperiodComposite with the
 * given parent and style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class OiofperiodCompositeSource extends AbstractCompositeSource {


	/**
	 * Constructor.
	 * @param allocatable 
	 */
	public OiofperiodCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	

	/**
	 * {@inheritDoc}
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new OiofperiodComposite(parent, style);
	}


}
