/*
 * Factory that RX72MSCISync returns for every platform group. Each createCompositeInternal call
 * builds a new RX72MSCISyncComposite with the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MSCISyncCompositeSource extends AbstractCompositeSource {

	public RX72MSCISyncCompositeSource(Allocatable alloc) {
		super(alloc);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX72MSCISyncComposite(parent, style);
	}

}
