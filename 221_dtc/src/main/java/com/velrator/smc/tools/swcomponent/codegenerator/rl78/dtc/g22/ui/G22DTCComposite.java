package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite G22 DTC's option settings.  
 */
public class G22DTCComposite extends DTCComposite {

	/**
	 * constructor
	 * 
	 * @param parent
	 * @param style
	 */
	public G22DTCComposite(Composite parent, int style) {
		// All layout and behaviour come from DTCComposite; this class adds nothing of its own.
		super(parent, style);
	}
}
