/*
 * Factory that G15Port returns from initializeComposite. It extends PortCompositeSource and builds
 * a G15PortComposite, so the top-level port page drops the port mode group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15PortCompositeSource extends PortCompositeSource{

	public G15PortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G15PortComposite(parent, style);
	}

}
