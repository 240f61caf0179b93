/*
 * Factory that ties an allocatable to the RX140 SPI panel; createCompositeInternal builds a new
 * RX140SPIModeComposite with the caller's parent and style on each call.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX140SPIModeCompositeSource extends AbstractCompositeSource {

	public RX140SPIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
		
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX140SPIModeComposite(parent, style);
	}

}
