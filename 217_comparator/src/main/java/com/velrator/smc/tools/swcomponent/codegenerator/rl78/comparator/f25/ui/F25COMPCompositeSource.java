/*
 * Composite source for the F25 comparator that keeps the inherited COMPCompositeSource behavior
 * but builds an F25COMPComposite as its panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.ui.COMPCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25COMPCompositeSource extends COMPCompositeSource {

	public F25COMPCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Specific to F25 device.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new panel, passing parent and style unchanged.
		return new F25COMPComposite(parent, style);
	}
}
