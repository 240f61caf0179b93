/*
 * Hands the SPI command-frame form to the composite framework. The constructor passes the
 * allocatable to the base class, and createCompositeInternal builds a new SPICMDComposite on the
 * given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SPICMDCompositeSource extends AbstractCompositeSource{

	public SPICMDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SPICMDComposite(parent, style);
	}

}
