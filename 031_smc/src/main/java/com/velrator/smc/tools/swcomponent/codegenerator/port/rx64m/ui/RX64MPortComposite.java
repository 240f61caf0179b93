package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Port composite of RX64M.
 * 
 */
public class RX64MPortComposite extends PortComposite {

	/**
	 * Constructor
		 * 
		 * @param parent            父控件
		 * @param style             风格
	 */
	public RX64MPortComposite(Composite parent, int style) {
		// Adds nothing to the base composite. It exists so that RX64M has its own type.
		super(parent, style);
	}	
	
}
