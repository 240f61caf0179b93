/*
 * Factory for the IIC master settings panel: the allocatable goes to the base class, and
 * createCompositeInternal builds a new IICmasterComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class IICmasterCompositeSource extends AbstractCompositeSource {

	public IICmasterCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new IICmasterComposite(parent, style);
	}

}
