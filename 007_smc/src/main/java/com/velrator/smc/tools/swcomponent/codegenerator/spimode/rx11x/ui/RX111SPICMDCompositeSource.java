/*
 * Factory that RX111SPICMD returns from initializeComposite; it binds to the command object and
 * supplies an RX111SPICMDComposite when the base class asks for the panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111SPICMDCompositeSource extends AbstractCompositeSource {

	public RX111SPICMDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX111SPICMDComposite(parent, style);
	}
	
}
