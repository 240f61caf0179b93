package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.ui.RX130SCICompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The definition of RX231 SCI Composite Source
 */
public class RX231SCICompositeSource extends RX130SCICompositeSource {

	/**
	 * The allocatable is handed to the RX130 source unchanged.
	 */
	public RX231SCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Create the composite.
	 *
	 * @param parent the composite's parent item.
	 * @param style the composite's style.
	 * @return The initialized composite. Never be null.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The RX231 panel behaves like the RX130 SCI panel; only its type differs.
		return new RX231SCIComposite(parent, style);
	}
}

//End of File
