package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCItemCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Data Transfer Controller (DTC) Item Composite source class for RX71M.
 * </p>
 * 
 * 
 */
public class RX71MDTCItemCompositeSource extends RX64MDTCItemCompositeSource {

	/**
	 * Create a new RX71MDTCItemCompositeSource
	 * 
	 * @param allocatalbe
	 *            Allocatable target
	 */
	public RX71MDTCItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Overrides the RX64M factory so each item gets the RX71M item composite; everything else
        // is inherited.
        return new RX71MDTCItemComposite(parent, style);
    }
}
