/*
 * Factory that the RX72M FIFO component returns when the platform group is RX72M. Each
 * createCompositeInternal call builds a new RX72MSCIFSyncComposite with the given parent and
 * style.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MSCIFSyncCompositeSource extends AbstractCompositeSource{

	public RX72MSCIFSyncCompositeSource(Allocatable alloc) {
		super(alloc);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX72MSCIFSyncComposite(parent, style);
	}

}
