/*
 * Composite source for the RX111 SCI allocatable object. It inherits the RX113 source and only
 * changes which panel gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui.RX113SCICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111SCICompositeSource extends RX113SCICompositeSource {

	public RX111SCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new RX111 SCI panel under the given parent with the given style.
		return new RX111SCIComposite(parent, style);
	}

}
