/*
 * Supplies RX72MSCIComposite as the settings panel for the asynchronous generator and inherits
 * every other composite-source behaviour unchanged.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.ui.RX66TSCIAsyncCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MSCIAsyncCompositeSource extends RX66TSCIAsyncCompositeSource
{

	public RX72MSCIAsyncCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Each call builds a new panel under the given parent with the given SWT style.
		return new RX72MSCIComposite(parent,style);
	}

}
