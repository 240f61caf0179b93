/*
 * Supplies the RX231 SCI panel: the allocatable is passed to the base source, and each
 * createCompositeInternal call builds a new RX231SCIAsyncComposite on the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231SCIAsyncCompositeSource extends AbstractCompositeSource {

	public RX231SCIAsyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX231SCIAsyncComposite(parent, style);
	}


}
