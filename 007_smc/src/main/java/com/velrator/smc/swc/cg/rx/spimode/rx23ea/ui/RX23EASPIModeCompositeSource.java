/*
 * Factory that ties an allocatable to the RX23E-A SPI panel; createCompositeInternal builds a new
 * RX23EASPIModeComposite with the caller's parent and style on each call.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EASPIModeCompositeSource extends AbstractCompositeSource {

	public RX23EASPIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
		
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX23EASPIModeComposite(parent, style);
	}

}
