/*
 * Factory for the C1M DMA controller panel: when its base class needs the UI,
 * createCompositeInternal returns a new C1MDMACComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * The class of the source of C1M DMA controller.
 *
 */
public class C1MDMACCompositeSource extends AbstractCompositeSource {

	public C1MDMACCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new C1MDMACComposite(parent, style);
	}
}
