package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Data Transfer Controller (DTC) Composite class for RX71M.
 * </p>
 * 
 * 
 */
public class RX71MDTCComposite extends RX64MDTCComposite {
	/**
	 * Create a new RX71MDTCComposite.
	 * 
	 * @param parent
	 *            Composite object
	 * @param style
	 *            style value of composite
	 */
	public RX71MDTCComposite(Composite parent, int style) {
		// Adds no behavior to the RX64M composite; RX71MDTCCompositeSource is what creates this
		// type.
		super(parent, style);
	}

}
