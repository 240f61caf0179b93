package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCDnComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite G22 DTC's option settings.  
 */
public class G22DTCDnComposite extends DTCDnComposite {

	/**
	 * constructor
	 * 
	 * @param parent
	 * @param style
	 */
	public G22DTCDnComposite(Composite parent, int style) {
		// Inherits everything from DTCDnComposite; no G22-specific controls or behaviour are added
		// here.
		super(parent, style);
	}
}
