/*
 * Supplies RX66TDAComposite to the DA1B composite source by overriding only the factory method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TDACompositeSource extends DA1BCompositeSource {

	public RX66TDACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Builds a new panel on each call with the given parent and style.
		return new RX66TDAComposite(parent, style);
	}

}
