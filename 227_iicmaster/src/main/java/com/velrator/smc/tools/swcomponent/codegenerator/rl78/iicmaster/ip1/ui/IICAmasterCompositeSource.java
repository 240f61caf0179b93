/*
 * Supplies the IIC master settings panel: it hands the allocatable to its base class and, when a
 * composite is requested, builds a new IICAmasterComposite under the given parent with the given
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * @brief IICAmaster UI Source . 
 */
public class IICAmasterCompositeSource extends AbstractCompositeSource {
	public IICAmasterCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new IICAmasterComposite(parent, style);
	}
}
