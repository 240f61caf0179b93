/*
 * Factory that pairs an Allocatable with the A/D settings page: the base class keeps the
 * allocatable, and createCompositeInternal builds a new ADComposite under the given parent with
 * the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ADCompositeSource extends AbstractCompositeSource {

	public ADCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new ADComposite(parent, style);
	}

}
