/*
 * Composite source for RX651 SPI command settings: it reuses SPICMDCompositeSource and only
 * changes which widget is built when the base class asks for one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPICMDCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651SPICMDCompositeSource extends SPICMDCompositeSource {

	public RX651SPICMDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Parent and style pass straight through, so the RX651 command page gets the same
		// container and SWT style flags the base class chose.
		return new RX651SPICMDComposite(parent, style);
	}

}
