/*
 * Supplies the RX26T settings panel to the comparator framework.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TCompositeSource extends AbstractCompositeSource {
	public RX26TCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call builds a new RX26TComposite under the given parent and style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX26TComposite(parent, style);
	}
}
