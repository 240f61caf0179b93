/*
 * Top-level port composite source. It builds on the ip1 PortCompositeSource, whereas the item
 * source uses the ip2 one. Its createCompositeInternal override returns an F25PortComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25PortCompositeSource extends PortCompositeSource  {

	public F25PortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25PortComposite(parent, style);
	}
}
