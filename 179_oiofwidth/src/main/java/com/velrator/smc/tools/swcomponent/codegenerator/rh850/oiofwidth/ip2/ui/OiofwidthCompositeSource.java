/*
 * A factory for the panel. It hands the allocatable to its superclass, and each call of
 * createCompositeInternal returns a new OiofwidthComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class OiofwidthCompositeSource extends AbstractCompositeSource {

	public OiofwidthCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new OiofwidthComposite(parent, style);
	}

}
