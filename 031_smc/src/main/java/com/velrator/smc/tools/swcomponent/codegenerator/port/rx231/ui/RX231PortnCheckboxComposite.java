/*
 * Adds nothing to the inherited checkbox panel; it gives the RX231 checkbox source a concrete
 * class to construct.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231PortnCheckboxComposite extends PortnCheckboxComposite {

	public RX231PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}
}
