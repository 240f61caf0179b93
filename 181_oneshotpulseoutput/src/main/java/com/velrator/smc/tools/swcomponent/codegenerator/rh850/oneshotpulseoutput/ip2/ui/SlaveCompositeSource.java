/*
 * Factory that the composite framework calls to create the slave settings panel for an
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SlaveCompositeSource extends AbstractCompositeSource 
{
	public SlaveCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * Each call builds a new SlaveComposite whose constructor lays out all its widgets.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SlaveComposite(parent, style);
	}
}
