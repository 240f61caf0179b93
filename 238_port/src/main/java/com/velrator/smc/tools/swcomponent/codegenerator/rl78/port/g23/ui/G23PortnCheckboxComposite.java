/*
 * Per-port check-box panel with no additions to PortnCheckboxComposite; the constructor just
 * passes parent and style up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class G23PortnCheckboxComposite extends PortnCheckboxComposite {

	public G23PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}

}
