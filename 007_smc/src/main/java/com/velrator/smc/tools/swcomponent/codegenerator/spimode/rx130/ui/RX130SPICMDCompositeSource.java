/*
 * Creates the RX130 command composite in place of the base one; the allocatable is passed
 * unchanged to the base source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPICMDCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130SPICMDCompositeSource extends
		SPICMDCompositeSource {

	public RX130SPICMDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Only the widget class differs from the base source; parent and style pass through.
		return new RX130SPICMDComposite(parent, style);
	}

	


}
