/*
 * Creates the RX130 SPI mode page: it passes the allocatable to the base source and builds
 * RX130SPIModeComposite in place of the base widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPIModeCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130SPIModeCompositeSource extends SPIModeCompositeSource 
{

	public RX130SPIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		// Parent and style pass through unchanged.
		return new RX130SPIModeComposite(parent,style);
	}


}
