package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Data Transfer Controller (DTC) Composite source class for RX71M.
 * </p>
 * 
 * 
 */
public class RX71MDTCCompositeSource extends RX64MDTCCompositeSource{

	/**
	 * Create a new RX71MDTCCompositeSource
	 * 
	 * @param allocatalbe
	 *            Allocatable target
	 */
	public RX71MDTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}


	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Overrides the RX64M factory so the RX71M composite is created; the rest of the source's
        // behavior is inherited.
        return new RX71MDTCComposite(parent, style);
    }
}
