/*
 * Supplies the RX111 settings UI: RX111POE returns this source, and its createCompositeInternal
 * builds an RX111POEComposite in the given SWT parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POECompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111POECompositeSource extends POECompositeSource {

	public RX111POECompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) {
		return new RX111POEComposite(parent, style);
	}

}
