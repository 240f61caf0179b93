/*
 * Supplies DelayCountComposite panels: the constructor hands the allocatable to the base source,
 * and createCompositeInternal builds a DelayCountComposite on the given parent with the given
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DelayCountCompositeSource extends AbstractCompositeSource {

	/**
	 * Create source for this composite
	 * @param allocatalbe
	 */
	public DelayCountCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.
	 * AbstractCompositeSource
	 * #createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new panel is built on every call; nothing is cached here.
		return new DelayCountComposite(parent, style);
	}

}
