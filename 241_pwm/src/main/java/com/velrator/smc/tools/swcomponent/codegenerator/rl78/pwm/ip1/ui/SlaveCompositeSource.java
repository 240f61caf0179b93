/*
 * Supplies the slave channel settings UI: the constructor passes the allocatable to the base
 * class, and createCompositeInternal returns a new SlaveComposite built on the given parent with
 * the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The composite source of pwm software component
 * 
 */
public class SlaveCompositeSource extends AbstractCompositeSource {
	public SlaveCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new SlaveComposite(parent, style);
	}
}
