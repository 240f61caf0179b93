/*
 * Factory that RX113SPIMode returns from initializeComposite; it binds to the mode object and
 * supplies an RX113SPIModeComposite, so the RX113 panel hides its unused controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113SPIModeCompositeSource extends AbstractCompositeSource {

	public RX113SPIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new RX113SPIModeComposite(parent, style);
	}
	

}
