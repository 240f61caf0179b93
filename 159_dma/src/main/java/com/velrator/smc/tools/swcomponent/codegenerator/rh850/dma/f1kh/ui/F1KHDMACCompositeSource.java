/*
 * Factory that binds an allocatable to the F1KH DMAC panel. The base source keeps the allocatable,
 * and createCompositeInternal supplies a new F1KHDMACComposite for the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHDMACCompositeSource extends AbstractCompositeSource {

	public F1KHDMACCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call creates a new composite rather than reusing an earlier one.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F1KHDMACComposite(parent, style);
	}
}
