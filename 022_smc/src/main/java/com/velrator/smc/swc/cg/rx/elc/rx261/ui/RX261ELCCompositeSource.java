/*
 * Source for the RX261 top-level composite: the allocatable goes to the RX231 superclass, and each
 * createCompositeInternal call returns a new RX261ELCComposite under the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.elc.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui.RX231ELCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX261ELCCompositeSource extends RX231ELCCompositeSource {
	public RX261ELCCompositeSource(Allocatable alloc)
	{
		super(alloc);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX261ELCComposite(parent, style);
	}

}
