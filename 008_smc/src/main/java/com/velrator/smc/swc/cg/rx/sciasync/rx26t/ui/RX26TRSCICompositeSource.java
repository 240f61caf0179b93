/*
 * Supplies the RSCI composite source with the RX26T RSCI panel: it passes the allocatable to the
 * parent unchanged and overrides only which composite class gets created.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx26t.ui;

import com.velrator.smc.swc.cg.rx.sciasync.rsci.ui.RSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX26TRSCICompositeSource extends RSCICompositeSource {

	public RX26TRSCICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX26TRSCIComposite(parent,style);
	}

}
