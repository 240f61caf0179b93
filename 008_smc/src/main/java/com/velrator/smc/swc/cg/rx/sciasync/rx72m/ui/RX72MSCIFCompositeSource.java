/*
 * Supplies RX72MSCIFComposite as the settings panel for RX72MSCIFAsync and inherits the remaining
 * composite-source behaviour unchanged.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.ui.RX66TSCIAsyncCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MSCIFCompositeSource extends RX66TSCIAsyncCompositeSource {

	public RX72MSCIFCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Only the panel class differs from the inherited source; parent and style are passed
		// through as given.
		return new RX72MSCIFComposite(parent,style);
	}

}
