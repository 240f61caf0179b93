/*
 * Factory that RX111SPIMode returns from initializeComposite; it binds to the mode object and
 * supplies an RX111SPIModeComposite, which hides SSL controls by pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111SPIModeCompositeSource extends AbstractCompositeSource {

	public RX111SPIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX111SPIModeComposite(parent, style);
	}
	
}
