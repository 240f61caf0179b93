/*
 * Passes the allocatable to the superclass, and on each call to createCompositeInternal returns a
 * new G16ADComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16ADCompositeSource extends AbstractCompositeSource{

	public G16ADCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G16ADComposite(parent,style);
	}

}
