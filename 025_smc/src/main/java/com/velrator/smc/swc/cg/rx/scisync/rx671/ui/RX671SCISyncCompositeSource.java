/*
 * Factory returning an RX671SCISyncComposite; RX671SCISync.initializeComposite hands out this
 * source.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX671SCISyncCompositeSource extends AbstractCompositeSource {

	public RX671SCISyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX671SCISyncComposite(parent, style);
	}

}
