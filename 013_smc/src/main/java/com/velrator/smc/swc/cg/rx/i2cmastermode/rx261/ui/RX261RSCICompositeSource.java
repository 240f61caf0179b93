/*
 * Supplies the RX261 RSCI settings panel. The factory hook builds an RX261RSCIComposite, which
 * drops the RXI and TEI priority controls, and everything else comes from the inherited source.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx261.ui;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx660.ui.RX660RSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX261RSCICompositeSource extends RX660RSCICompositeSource {

	public RX261RSCICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX261RSCIComposite(parent, style);
	}

}
