/*
 * Supplies the G24 port panel. The base port source gets the allocatable, and
 * createCompositeInternal returns a G24PortComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24PortCompositeSource extends PortCompositeSource {

	public G24PortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24PortComposite(parent, style);
	}	
}
