/*
 * Supplies the base composite source with the delay count panel: each createCompositeInternal call
 * builds a new DelayCountComposite with the given parent and style, and the constructor hands the
 * allocatable to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DelayCountCompositeSource extends AbstractCompositeSource {

	public DelayCountCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new DelayCountComposite(parent, style);
	}
}
