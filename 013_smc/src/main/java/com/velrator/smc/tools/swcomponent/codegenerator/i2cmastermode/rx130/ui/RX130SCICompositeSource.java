/*
 * Ties an allocatable to the SCI settings panel. The constructor passes the allocatable to the
 * inherited source, and the factory override makes it build an RX130SCIComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.ui;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.ui.RX23TSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130SCICompositeSource extends RX23TSCICompositeSource {
	public RX130SCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns a new panel on every call, with parent and style passed through unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX130SCIComposite(parent, style);
	}
}

//END OF FILE
