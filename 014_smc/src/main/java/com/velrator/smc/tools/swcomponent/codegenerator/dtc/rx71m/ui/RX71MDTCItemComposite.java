package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCItemComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Data Transfer Controller (DTC) Item Composite class for RX71M.
 * </p>
 * 
 * 
 */
public class RX71MDTCItemComposite extends RX64MDTCItemComposite {
	/**
	 * Create a new RX71MDTCItemComposite.
	 * 
	 * @param parent
	 *            Composite object
	 * @param style
	 *            style value of composite
	 */
	public RX71MDTCItemComposite(Composite parent, int style) {
		// Adds no behavior to the RX64M item composite; RX71MDTCItemCompositeSource is what
		// creates this type.
		super(parent, style);
	}

}
