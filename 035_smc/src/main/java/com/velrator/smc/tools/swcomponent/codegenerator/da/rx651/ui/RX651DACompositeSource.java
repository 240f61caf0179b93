/*
 * Plugs this settings panel into the RX64M composite source by overriding only the factory method,
 * so all other behaviour is inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m.ui.RX64MDACompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651DACompositeSource extends RX64MDACompositeSource
{

	public RX651DACompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Builds a new panel on each call, using the given parent and SWT style.
		return new RX651DAComposite(parent, style);
	}
}
