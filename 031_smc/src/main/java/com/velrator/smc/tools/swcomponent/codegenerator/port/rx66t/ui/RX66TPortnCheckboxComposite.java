/*
 * Per-port checkbox composite that adds nothing; all of its behaviour comes from
 * PortnCheckboxComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TPortnCheckboxComposite extends PortnCheckboxComposite {

	public RX66TPortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}

}
