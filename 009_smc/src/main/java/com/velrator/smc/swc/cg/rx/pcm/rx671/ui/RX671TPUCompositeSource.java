/*
 * Supplies the RX671 TPU settings panel. The allocatable is handed to the base source, and each
 * request to build the composite returns a new RX671TPUComposite with the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX671TPUCompositeSource extends AbstractCompositeSource {

	public RX671TPUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		
		return new RX671TPUComposite(parent, style);
	}
}
