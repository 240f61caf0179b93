/*
 * RX651 SCI settings panel that adds nothing to the shared SCIComposite; it gives
 * RX651SCICompositeSource a distinct type to create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.ui.SCIComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX651 SCI Composite
 */
public class RX651SCIComposite extends SCIComposite {

	/**
	 * Constructor
	 *
	 * @param parent
	 * @param style
	 */
	public RX651SCIComposite(Composite parent, int style) {
		super(parent, style);
	}

}
