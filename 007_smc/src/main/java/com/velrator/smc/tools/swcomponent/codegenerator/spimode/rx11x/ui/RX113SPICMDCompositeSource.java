/*
 * Factory that RX113SPICMD returns from initializeComposite; it binds to the command object and
 * supplies an RX113SPICMDComposite when the base class asks for the panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113SPICMDCompositeSource extends AbstractCompositeSource {

	public RX113SPICMDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new RX113SPICMDComposite(parent, style);
	}
}
