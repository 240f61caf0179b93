package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICMDComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX651 RSPI command Composite
 */
public class RX651RSPICMDComposite extends RSPICMDComposite {

    /**
     * Constructor
     * @param parent
     * @param style
     */
	public RX651RSPICMDComposite(Composite parent, int style) {
		// This adds no behaviour, but it gives RX651RSPICMDCompositeSource its own composite type
		// to return.
		super(parent, style);
	}

}
