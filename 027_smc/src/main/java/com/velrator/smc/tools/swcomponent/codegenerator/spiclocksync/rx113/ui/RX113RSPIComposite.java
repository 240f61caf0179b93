package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui.RX231RSPIComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * @brief Composite class for RSPI UI of RX113 microcontrollers. 
 */
public class RX113RSPIComposite extends RX231RSPIComposite {
	
	/**
	 * Constructor for RX113RSPIComposite
	 * 
	 * @param parent Composite parent
	 * @param style  Composite style
	 */
	public RX113RSPIComposite(Composite parent, int style) {
		super(parent, style);
		// The group is disposed only after super has built it, because the AutoStp option is
		// masked in RX113RSPI.
		grpAutoStp.dispose();
	}

}
