/*
 * Hands out the RX111 DTC composite for an allocatable. All other composite-source behaviour comes
 * from the RX113 parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.ui.RX113DTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The {@code RX111DTCCompositeSource} class.
 */
public class RX111DTCCompositeSource extends RX113DTCCompositeSource {

	/**
	 * Constructor
	 * 
	 * @param allocatalbe
	 *            - the {@link Allocatable}
	 */
	public RX111DTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The RX113 parent would return its own composite; this override swaps in the RX111 type.
		return new RX111DTCComposite(parent, style);
	}
}
