/*
 * Ties an allocatable to the RX24T asynchronous SCI settings panel: the constructor hands the
 * allocatable to the base source, and createCompositeInternal makes a new panel under the given
 * SWT parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX24TSCIAsyncCompositeSource
 * 
 */

public class RX24TSCIAsyncCompositeSource extends AbstractCompositeSource {

	public RX24TSCIAsyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX24TSCIAsyncComposite(parent, style);
	}

}
