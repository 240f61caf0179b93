/*
 * RX651 checkbox panel that inherits everything from PortnCheckboxComposite and only passes on its
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651PortnCheckboxComposite extends PortnCheckboxComposite {

	public RX651PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}

}
