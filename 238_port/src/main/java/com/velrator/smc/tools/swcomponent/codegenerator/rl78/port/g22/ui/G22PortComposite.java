package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Adds no behaviour to the parent. It is the type that G22PortCompositeSource creates.
 */
public class G22PortComposite extends PortComposite {
	/**
	 * Constructor for G22 port display UI
	 * 
	 * @param parent
	 * @param style
	 */
	public G22PortComposite(Composite parent, int style) {
		// Calling the Constructor in parent class
		super( parent, style );

	}
}
