/*
 * Supplies the RX111 item composite for a DTC item allocatable. Construction and everything else
 * are inherited from the RX113 item source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.ui.RX113DTCItemCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The {@code RX111DTCItemCompositeSource} class.
 */
public class RX111DTCItemCompositeSource extends RX113DTCItemCompositeSource {
	/**
	 * Constructor
	 * 
	 * @param allocatalbe
	 *            - the {@link Allocatable}
	 */
	public RX111DTCItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a fresh RX111DTCItemComposite under the given parent.
		return new RX111DTCItemComposite(parent, style);
	}
}
