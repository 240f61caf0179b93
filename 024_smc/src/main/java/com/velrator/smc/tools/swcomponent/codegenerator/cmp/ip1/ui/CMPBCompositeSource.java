/*
 * Supplies CMPBComposite panels for one allocatable: the constructor passes the allocatable to
 * AbstractCompositeSource, and createCompositeInternal only constructs a new panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class CMPBCompositeSource extends AbstractCompositeSource {
	
	public CMPBCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * Parent and style go straight to the CMPBComposite constructor.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new CMPBComposite(parent, style);
	}
	
}
