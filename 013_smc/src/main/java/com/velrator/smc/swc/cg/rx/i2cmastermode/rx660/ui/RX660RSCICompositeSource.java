/*
 * Supplies the RX660 settings panel for the SCI I2C component; it keeps the inherited source
 * behaviour and changes only which composite is built.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui.RX66TSCICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660RSCICompositeSource extends RX66TSCICompositeSource {

	public RX660RSCICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * The inherited source calls this when it needs a panel, and returning RX660RSCIComposite is
	 * what brings in the channel relabelling.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX660RSCIComposite(parent, style);
	}
}
