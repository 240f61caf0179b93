package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Adds no behaviour to the parent. It is the type that G22PortnCheckboxCompositeSource creates.
 */
public class G22PortnCheckboxComposite extends PortnCheckboxComposite {

	/**
	 * Constructor for G22 port check box display UI
	 * 
	 * @param parent
	 * @param style
	 */
	public G22PortnCheckboxComposite(Composite parent, int style) {
		// Calling the Constructor in parent class
		super( parent, style );

	}
}
