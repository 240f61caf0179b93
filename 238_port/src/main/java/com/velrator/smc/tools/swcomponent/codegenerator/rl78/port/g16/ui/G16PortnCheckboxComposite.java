package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Port_occupocation mainpulation panel.
 *
 */
public class G16PortnCheckboxComposite extends PortnCheckboxComposite {

	/**
	 * Constructor
	 * <p>
	 *
	 * @param parent
	 *            parent composite
	 * @param style
	 *            style
	 */
	public G16PortnCheckboxComposite(final Composite parent, final int style) {
		// Behaves exactly as the base checkbox panel; only the class differs.
		super(parent, style);
	}
}
